/*
 * Plain stand-in for the share SDK, which no registry serves: stopping it does nothing here.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void stopSDK(Context context) {
	}
}
