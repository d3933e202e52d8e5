/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.share;

import android.app.Activity;

public class RebateDetailActivity extends Activity {
}
