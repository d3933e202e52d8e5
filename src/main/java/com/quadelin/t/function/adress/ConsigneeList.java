/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.adress;

import android.app.Activity;

public class ConsigneeList extends Activity {
}
