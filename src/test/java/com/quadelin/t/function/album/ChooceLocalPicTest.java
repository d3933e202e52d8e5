/*
 * Runs the local picture picker against a fake media provider registered under the "media"
 * authority, so the picker's image query returns three fixed rows in two albums. The first test
 * checks that the grid gets four cells and keeps them after recreation, that an album can be
 * chosen through the masked popup, and that the picked path comes back with RESULT_OK. The second
 * test checks that a preview started for a result carries the selection, and that a send from the
 * detail screen finishes the picker with that path.
 */
package com.quadelin.t.function.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quadelin.t.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppTestBase;

public class ChooceLocalPicTest extends AppTestBase {
	/** MediaStore's images: three, in two albums, newest first. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// MatrixCursor requires one value per projected column, so the picker's projection
			// must hold three columns in the order path, number, album. Selection and sort are
			// ignored, so the rows always come back in this order.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "/sdcard/DCIM/c.jpg", 3, "Camera" });
			cursor.addRow(new Object[] { "/sdcard/Pictures/b.jpg", 2, "Pictures" });
			cursor.addRow(new Object[] { "/sdcard/DCIM/a.jpg", 1, "Camera" });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void albumsLoadSwitchAndPickReturnsThePath() throws Exception {
		// "media" is the authority that MediaStore content URIs use, so the picker's query lands
		// in this provider.
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
		ActivityController<ChooceLocalPic> controller = Robolectric.buildActivity(ChooceLocalPic.class).setup();
		// Four cells are the camera cell plus three pictures; loadedGrid first waits for the
		// loader to deliver.
		assertEquals(4, loadedGrid(controller.get()).getAdapter().getCount());
		// A recreated picker gets the same cursor again from the loader.
		ChooceLocalPic activity = controller.recreate().get();
		GridView grid = loadedGrid(activity);
		assertEquals(4, grid.getAdapter().getCount());
		TextView albumText = (TextView) activity.findViewById(R.id.topbar_right);
		// The right-hand text starts on its default label before any album is chosen.
		assertEquals("全部图片", albumText.getText().toString());

		albumText.performClick();
		// Opening the popup makes its listener show the translucent mask.
		assertEquals(View.VISIBLE, activity.translucentView.getVisibility());
		ListView albums = (ListView) activity.popupWindow.getContentView().findViewById(R.id.album_list);
		// List order follows HashMap keys, so the loop searches for Camera instead of assuming a
		// position.
		for (int i = 0; i < albums.getCount(); i++) {
			if ("Camera".equals(albums.getItemAtPosition(i))) {
				albums.performItemClick(null, i, i);
			}
		}
		assertEquals("Camera", albumText.getText().toString());
		// Camera holds two pictures, so the grid shows the camera cell plus two.
		assertEquals(3, grid.getAdapter().getCount());
		// Choosing an album dismisses the popup, and the dismissal hides the mask.
		assertEquals(View.GONE, activity.translucentView.getVisibility());

		Button pick = (Button) activity.findViewById(R.id.pick);
		// Pick stays disabled until a path is selected.
		assertFalse(pick.isEnabled());
		// Cell 2 within Camera is its second picture, a.jpg, because rows come newest first: c.jpg
		// is cell 1.
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.check).performClick();
		assertTrue(pick.isEnabled());
		// The button text includes the selection count, 1 here.
		assertEquals("(1)完成", pick.getText().toString());
		pick.performClick();
		assertTrue(activity.isFinishing());
		// -1 is RESULT_OK, and the chosen path comes back in EXTRA_DATA.
		assertEquals(-1, shadowOf(activity).getResultCode());
		assertEquals("/sdcard/DCIM/a.jpg",
				shadowOf(activity).getResultIntent().getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA"));
	}

	@Test
	public void previewSendsTheSelectionBack() throws Exception {
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
		ChooceLocalPic activity = Robolectric.buildActivity(ChooceLocalPic.class).setup().get();
		GridView grid = loadedGrid(activity);
		// Cell 1 in the grid of all pictures is the newest picture, c.jpg.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.check).performClick();
		activity.findViewById(R.id.preview).performClick();
		// The preview is started for a result with REQUEST_ALBUM, and the captured intent then
		// builds the detail screen directly.
		ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ChooceLocalPic.REQUEST_ALBUM, preview.requestCode);
		AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, preview.intent).setup().get();
		// A checked box shows that the picker's selection travelled in that intent.
		assertTrue(((CheckBox) detail.findViewById(R.id.select)).isChecked());
		detail.findViewById(R.id.send).performClick();
		// The detail screen's result code and intent are fed back to the picker by hand as its
		// activity result.
		shadowOf(activity).receiveResult(preview.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		// On receiving the send result, the picker finishes at once and passes on the same path.
		assertTrue(activity.isFinishing());
		assertEquals("/sdcard/DCIM/c.jpg",
				shadowOf(activity).getResultIntent().getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA"));
	}

	/**
	 * The loader delivers asynchronously. This polls up to 200 times, 10 ms apart (about 2 s), and
	 * idles the main looper each time until the grid has four cells. If the grid never fills, it
	 * returns anyway and the caller's count assertion fails.
	 */
	private static GridView loadedGrid(ChooceLocalPic activity) throws InterruptedException {
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		for (int i = 0; i < 200 && grid.getAdapter().getCount() < 4; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return grid;
	}
}
