/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.feedback;

import android.app.Activity;

public class FeedBackActivity extends Activity {
}
