/*
 * Reports whether the mobile or the Wi-Fi network is up by reading ConnectivityManager's
 * NetworkInfo for that one network type. A network that is still connecting already counts as
 * connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkHelper {
    @SuppressWarnings("unused")
	private static String TAG = "NetWorkHelper";

    public static Uri CARRIERS_URI = Uri.parse("content://telephony/carriers");

    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null where there is no mobile radio, which counts as not connected.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnectedOrConnecting();
    }

   public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // As with mobile, a device without Wi-Fi has no NetworkInfo here, and the check returns
        // false.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnectedOrConnecting();
    }

}
