/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.evaluation;

import android.app.Activity;

public class CommentActivity extends Activity {
}
