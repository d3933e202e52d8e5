/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.search;

import android.app.Activity;

public class SearchListTabActivity extends Activity {
}
