package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * The signed-in member: the one stored in the member table, read once and kept until clear().
 */
public final class UserSession {
	private static String uid;

	public static boolean isLoggedIn(Context context) {
		if (uid == null) {
			Cursor cursor = LocalDatabase.getInstance(context).getReadableDatabase()
					.query("member", new String[] { "uid" }, null, null, null, null, null);
			// An empty table leaves uid null, so the next call queries again; a uid once found is
			// kept.
			if (cursor.moveToFirst()) {
				uid = cursor.getString(0);
			}
			cursor.close();
		}
		return uid != null;
	}

	public static void clear() {
		uid = null;
	}
}
