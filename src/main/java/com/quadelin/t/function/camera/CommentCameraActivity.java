/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.camera;

import android.app.Activity;

public class CommentCameraActivity extends Activity {
}
