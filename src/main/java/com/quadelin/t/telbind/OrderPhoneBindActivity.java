/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.telbind;

import android.app.Activity;

public class OrderPhoneBindActivity extends Activity {
}
