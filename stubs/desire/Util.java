/*
 * Stand-in for the device helper of an outside library that no registry serves.
 */
package desire;

import android.os.Environment;

public class Util {
	private static final Util INSTANCE = new Util();

	public static Util getInstance() {
		return INSTANCE;
	}

	public boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
