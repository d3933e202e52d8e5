package com.quadelin.t;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application.onCreate runs before any activity, so the loader is ready for the first screen.
 */
public class ShopApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Every screen calls ImageLoader.getInstance(), which throws until it is initialised.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
