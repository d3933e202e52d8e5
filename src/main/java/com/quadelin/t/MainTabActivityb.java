/*
 * StartTest expects this activity to open on launch; it declares no members of its own.
 */
package com.quadelin.t;

import android.app.Activity;

public class MainTabActivityb extends Activity {
}
