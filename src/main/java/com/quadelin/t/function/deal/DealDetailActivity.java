/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.deal;

import android.app.Activity;

public class DealDetailActivity extends Activity {
}
