/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.collection;

import android.app.Activity;

public class CollectionListActivity extends Activity {
}
