/*
 * Provides a single shared SQLiteOpenHelper for local.db at version 1. getInstance builds it once,
 * onCreate makes the member table, and clearUserData deletes every row in that table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite database; the member table holds the signed-in member.
 */
public class LocalDatabase extends SQLiteOpenHelper {
	private static LocalDatabase instance;

	private LocalDatabase(Context context) {
		super(context, "local.db", null, 1);
	}

	public static synchronized LocalDatabase getInstance(Context context) {
		if (instance == null) {
			// It keeps the application context, so the long-lived singleton does not hold on to an
			// activity.
			instance = new LocalDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE member (uid TEXT PRIMARY KEY, name TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void clearUserData() {
		getWritableDatabase().delete("member", null, null);
	}
}
