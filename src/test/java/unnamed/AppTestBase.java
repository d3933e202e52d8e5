package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric with the app's Application; no image is fetched over the network, and
 * the JVM-wide singletons start afresh in every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Before
	public void denyNetwork() {
		// Image views may request pictures during any test; the loader refuses every network
		// download.
		ImageLoader.getInstance().denyNetworkDownloads(true);
	}

	@After
	public void resetSingletons() throws Exception {
		// Destroying the loader makes the next test start a fresh one.
		ImageLoader.getInstance().destroy();
		// ApiUrls caches itself in a static field; clearing it makes the next test read token and
		// city afresh.
		Field apiUrls = ApiUrls.class.getDeclaredField("instance");
		apiUrls.setAccessible(true);
		apiUrls.set(null, null);
	}
}
