/*
 * Tests three device helpers. ImageCacheManager trims its picture folder on external storage when
 * it is built. NetworkHelper and AppUtils read connection state from the ConnectivityManager, and
 * DisplayUtils converts dp to pixels at the screen density. Storage state, free space and network
 * info are all faked through Robolectric shadows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

public class DeviceHelpersTest extends AppTestBase {
	@Test
	public void imageCacheOverTenMegabytesLosesItsOldestPictures() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = Environment.getExternalStorageDirectory();
		// The folder the manager trims; the test creates it before adding files.
		File dir = new File(root, "tttuangou/ImgCach");
		dir.mkdirs();
		// The shadow reports, for this path, total, free and available block counts.
		ShadowStatFs.registerStats(root, 100000, 1000, 1000);
		new ImageCacheManager();
		ShadowStatFs.registerStats(root, 100000, 50000, 50000);
		// Six 2 MiB files make 12 MiB, and each is one second newer than the one before it, so
		// 0.jpg is the oldest.
		for (int i = 0; i < 6; i++) {
			RandomAccessFile file = new RandomAccessFile(new File(dir, i + ".jpg"), "rw");
			file.setLength(2 * 1024 * 1024);
			file.close();
			new File(dir, i + ".jpg").setLastModified(1000000000000L + i * 1000L);
		}

		// Building the manager trims the folder: the three oldest files are removed, leaving 3.jpg
		// to 5.jpg, 6 MiB in all.
		new ImageCacheManager();
		for (int i = 0; i < 6; i++) {
			assertEquals(i + ".jpg", i >= 3, new File(dir, i + ".jpg").exists());
		}
		// Another build, with 6 MiB cached, removes nothing.
		new ImageCacheManager();
		assertEquals(3, dir.list().length);
	}

	@Test
	public void connectivityCountsConnectingAndNeedsAnActiveNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A mobile network that is still CONNECTING counts as connected.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING));
		assertTrue(NetworkHelper.isWifiConnected(context));
		assertTrue(NetworkHelper.isMobileConnected(context));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
		assertFalse(NetworkHelper.isMobileConnected(context));
		// Missing mobile info counts as not connected rather than throwing.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertFalse(NetworkHelper.isMobileConnected(context));

		// isNetworkAvailable looks only at the active network: with none set it returns false,
		// even though wifi is marked connected.
		shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
		assertTrue(AppUtils.isNetworkAvailable(context));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(AppUtils.isNetworkAvailable(context));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dpToPxRoundsToTheNearestPixel() {
		View view = new View(RuntimeEnvironment.getApplication());
		// hdpi density is 1.5: 3 dp gives 4.5, which becomes 5, and 1 dp gives 1.5, which becomes
		// 2, so halves round up.
		assertEquals(5, DisplayUtils.dpToPx(view, 3));
		assertEquals(2, DisplayUtils.dpToPx(view, 1));
	}
}
