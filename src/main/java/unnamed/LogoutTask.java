package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells the server that the member's token is given up.
 */
public class LogoutTask extends AsyncTask<Void, Void, Boolean> {
	/**
	 * On: a token error logs the member out.
	 */
	public static boolean enabled = true;

	private final String url;

	public LogoutTask(Context context) {
		url = ApiUrls.getInstance(context).getLogoutUrl();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Only HTTP 200 counts as success; any I/O failure, including no connection,
				// returns false.
				return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			return false;
		}
	}
}
