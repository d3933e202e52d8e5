/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.dealsearch;

import android.app.Activity;

public class DealSearchActivity extends Activity {
}
