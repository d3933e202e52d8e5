/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.account;

import android.app.Activity;

public class UserModifyPassword extends Activity {
}
