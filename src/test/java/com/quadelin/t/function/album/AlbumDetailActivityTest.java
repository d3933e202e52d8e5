/*
 * Opens AlbumDetailActivity with three paths, a start position and an optional selected path
 * passed as intent extras. It checks the counter, the select box, the bar toggling and the result
 * the activity finishes with. Send after select returns result code 1 with the chosen path. Back
 * returns -1, which is RESULT_OK, with the selected path, or an empty string when nothing is
 * selected.
 */
package com.quadelin.t.function.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quadelin.t.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppTestBase;

public class AlbumDetailActivityTest extends AppTestBase {
	/**
	 * position is zero-based, and selected may be null to mean no selection; setup runs the full
	 * start-up lifecycle.
	 */
	private AlbumDetailActivity open(int position, String selected) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class);
		intent.putStringArrayListExtra("com.quadelin.t.intent.extra.EXTRA_CURSOR",
				new ArrayList<String>(Arrays.asList("/p/a.jpg", "/p/b.jpg", "/p/c.jpg")));
		intent.putExtra("com.quadelin.t.intent.extra.EXTRA_POSITION", position);
		intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", selected);
		return Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
	}

	@Test
	public void selectAndSendReturnsThePathWithResultOne() {
		AlbumDetailActivity activity = open(1, null);
		// Position 1 shows as "2/3", a one-based index over the three paths.
		assertEquals("2/3", ((TextView) activity.findViewById(R.id.count)).getText().toString());
		activity.findViewById(R.id.select).performClick();
		activity.findViewById(R.id.send).performClick();
		assertTrue(activity.isFinishing());
		// Send finishes with code 1, which differs from the -1 that back gives in the next test.
		assertEquals(1, shadowOf(activity).getResultCode());
		assertEquals("/p/b.jpg", shadowOf(activity).getResultIntent().getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA"));
	}

	@Test
	public void tapTogglesBarsAndBackReturnsNoSelection() {
		AlbumDetailActivity activity = open(1, null);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		// The page's image view is reached through the pager's first child, and a click on it goes
		// to the page's tap handler.
		View page = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
		page.performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.title).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.bottom).getVisibility());
		page.performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.title).getVisibility());

		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		// With nothing selected, the returned path is the empty string, not null.
		assertEquals(-1, shadowOf(activity).getResultCode());
		assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA"));
	}

	@Test
	public void firstPageShowsItsSelectionChecked() {
		// Preselecting the first path shows its box already checked, and back passes that path
		// back unchanged.
		AlbumDetailActivity activity = open(0, "/p/a.jpg");
		assertTrue(((CheckBox) activity.findViewById(R.id.select)).isChecked());
		activity.findViewById(R.id.back).performClick();
		assertEquals("/p/a.jpg", shadowOf(activity).getResultIntent().getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA"));
	}
}
