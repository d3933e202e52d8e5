/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t;

import android.app.Activity;

public class RegisterActivity extends Activity {
}
