package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads response values in the type a caller asks for, and the token and city the app stores.
 * A null value, or one that does not convert, gives the default.
 */
public class JsonUtils {
	private final SharedPreferences preferences;

	private JsonUtils(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static JsonUtils getInstance(Context context) {
		return new JsonUtils(context);
	}

	public String getToken() {
		return preferences.getString("token", "");
	}

	public String getCity() {
		return preferences.getString("city", "");
	}

	public static String get(Object value, String defaultValue) {
		if (value instanceof String || value instanceof Number || value instanceof Boolean) {
			return String.valueOf(value);
		}
		return defaultValue;
	}

	public static int get(Object value, int defaultValue) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			return Integer.parseInt(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static long get(Object value, long defaultValue) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		try {
			return Long.parseLong(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static double get(Object value, double defaultValue) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return Double.parseDouble(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static boolean get(Object value, boolean defaultValue) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if ("true".equals(value) || "1".equals(value)) {
			return true;
		}
		if ("false".equals(value) || "0".equals(value)) {
			return false;
		}
		return defaultValue;
	}
}
