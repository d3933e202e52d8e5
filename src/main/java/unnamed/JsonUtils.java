package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.math.BigDecimal;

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
		// A new instance on every call; each reads the default shared preferences.
		return new JsonUtils(context);
	}

	public String getToken() {
		return preferences.getString("token", "");
	}

	public String getCity() {
		return preferences.getString("city", "");
	}

	public static String get(Object value, String defaultValue) {
		// Lists, maps and null give the default; 12 gives "12", true gives "true".
		if (value instanceof String || value instanceof Number || value instanceof Boolean) {
			return String.valueOf(value);
		}
		return defaultValue;
	}

	public static int get(Object value, int defaultValue) {
		Number number = toNumber(value);
		// Fractions are cut off: "12.7" gives 12; beyond int range only the low 32 bits remain, so
		// "3000000000" gives -1294967296.
		return number == null ? defaultValue : number.intValue();
	}

	public static long get(Object value, long defaultValue) {
		Number number = toNumber(value);
		return number == null ? defaultValue : number.longValue();
	}

	public static double get(Object value, double defaultValue) {
		Number number = toNumber(value);
		return number == null ? defaultValue : number.doubleValue();
	}

	public static boolean get(Object value, boolean defaultValue) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		// Only lowercase text counts: "TRUE" or "1" gives the default.
		if ("true".equals(value) || "false".equals(value)) {
			return Boolean.parseBoolean((String) value);
		}
		return defaultValue;
	}

	/**
	 * The value itself when it is a number, the number its text spells, or null.
	 */
	private static Number toNumber(Object value) {
		if (value instanceof Number) {
			return (Number) value;
		}
		try {
			// Null becomes the text "null", which fails to parse and gives null; " 5 " parses as 5
			// after the trim.
			return new BigDecimal(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
