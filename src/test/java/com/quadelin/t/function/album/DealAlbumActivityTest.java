/*
 * Opens the deal album the way the app does, through AppUtils.openDealAlbum from the home screen,
 * then builds DealAlbumActivity_ from the intent that call started. The test checks the title, the
 * tag-free description, the page counter, the pager size and the large-image URLs. The stored
 * token "tk" must reach each image address. After moving to the second page and recreating the
 * activity, the pager must still be on index 1 and the counter must read "2/2".
 */
package com.quadelin.t.function.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quadelin.t.MainTabActivityb;
import com.quadelin.t.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiUrls;
import unnamed.AppTestBase;
import unnamed.AppUtils;
import unnamed.Deal;

public class DealAlbumActivityTest extends AppTestBase {
	@Test
	public void openDealAlbumShowsTitleCountAndLargeImages() {
		Activity home = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
		// commit writes the token before any URL is built, and the expected image addresses
		// contain token=tk.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putString("token", "tk").commit();
		Deal deal = new Deal();
		deal.title = "双人套餐";
		// The description carries HTML markup, and the view must show only its text, "含饮料".
		deal.description = "<b>含饮料</b>";
		deal.images = Arrays.asList("11", "12");
		AppUtils.openDealAlbum(home, deal);

		Intent started = shadowOf(home).getNextStartedActivity();
		// The intent comes from the home screen's started queue, so the album gets exactly the
		// extras openDealAlbum put there; the controller is kept for the recreate step below.
		ActivityController<DealAlbumActivity_> controller = Robolectric.buildActivity(DealAlbumActivity_.class, started).setup();
		DealAlbumActivity album = controller.get();
		assertEquals("双人套餐", ((TextView) album.findViewById(R.id.title)).getText().toString());
		assertEquals("含饮料", ((TextView) album.findViewById(R.id.description)).getText().toString());
		assertEquals("1/2", ((TextView) album.findViewById(R.id.count)).getText().toString());
		assertEquals(2, ((ViewPager) album.findViewById(R.id.pager)).getAdapter().getCount());
		ApiUrls urls = ApiUrls.getInstance(home);
		assertEquals(Arrays.asList(urls.getLargeImageUrl("11"), urls.getLargeImageUrl("12")),
				DealAlbumActivity.getImageUrls(album));
		// Pins the full address for image "12": the large size is 450 by 268, and the id comes
		// last.
		assertEquals("https://t.shop.example/api.php?r=/image/get&appcode=YOUR_APP_CODE&token=tk&width=450&height=268&view=image&id=12",
				DealAlbumActivity.getImageUrls(album).get(1));

		((ViewPager) album.findViewById(R.id.pager)).setCurrentItem(1);
		// recreate() destroys and rebuilds the activity; the rebuilt one must come back on the
		// second page, with a one-based counter reading "2/2".
		album = controller.recreate().get();
		assertEquals(1, ((ViewPager) album.findViewById(R.id.pager)).getCurrentItem());
		assertEquals("2/2", ((TextView) album.findViewById(R.id.count)).getText().toString());
	}
}
