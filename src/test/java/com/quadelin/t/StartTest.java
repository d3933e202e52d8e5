/*
 * Starts the app's launch activity under Robolectric from the package manager's launch intent. It
 * then checks that the application object is ShopApplication, that ImageLoader is initialised, and
 * that the launch activity is MainTabActivityb.
 */
package com.quadelin.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppTestBase;

/**
 * The README's start command: the app as the host starts it.
 */
public class StartTest extends AppTestBase {
	@Test
	@SuppressWarnings("unchecked")
	public void launcherActivityOpensWithImageLoaderReady() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs create, start and resume, so the whole start-up path executes before the
		// asserts.
		Activity activity = Robolectric.buildActivity(
				(Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
		assertTrue(app instanceof ShopApplication);
		assertTrue(ImageLoader.getInstance().isInited());
		assertEquals(MainTabActivityb.class, activity.getClass());
		System.out.println("Opened " + activity.getClass().getName() + " in " + app.getClass().getName());
	}
}
