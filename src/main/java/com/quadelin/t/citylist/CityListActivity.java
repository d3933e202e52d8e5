/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.citylist;

import android.app.Activity;

public class CityListActivity extends Activity {
}
