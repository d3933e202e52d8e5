/*
 * Drives an AutoScrollViewPager with a three-page adapter on Robolectric's main looper, where time
 * passes only through idleFor. Each interval of idle time should move the pager one page, from 0
 * to 1 to 2 and back to 0. After stopAutoScroll, three more intervals leave it on 0.
 */
package com.quadelin.t.common.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppTestBase;

public class AutoScrollViewPagerTest extends AppTestBase {
	@Test
	public void pagesAdvanceWrapAndStop() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AutoScrollViewPager pager = new AutoScrollViewPager(activity);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 3;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = new View(container.getContext());
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		activity.setContentView(pager);
		// The interval is read through the static accessor, so the test follows whatever value the
		// pager holds, 1500 ms as constructed.
		Duration interval = Duration.ofMillis(AutoScrollViewPager.getInterval(pager));

		pager.startAutoScroll();
		shadowOf(Looper.getMainLooper()).idleFor(interval);
		assertEquals(1, pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(interval);
		assertEquals(2, pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(interval);
		// The third step wraps, as scrollOnce does: from item 2 of 3, the next index 3 is not
		// below the count, so the pager returns to 0.
		assertEquals(0, pager.getCurrentItem());

		pager.stopAutoScroll();
		// Three intervals with no move show that stopAutoScroll removed the pending message.
		shadowOf(Looper.getMainLooper()).idleFor(interval.multipliedBy(3));
		assertEquals(0, pager.getCurrentItem());
	}
}
