/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.order;

import android.app.Activity;

public class SubmitOrderActivity extends Activity {
}
