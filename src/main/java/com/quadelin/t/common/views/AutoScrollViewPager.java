/*
 * Runs timed page changes through a handler tied to this pager. startAutoScroll and
 * sendScrollMessage keep at most one message 0 pending, stopAutoScroll removes it, and scrollOnce
 * advances one page and wraps. The constructor puts a DurationScroller in place of ViewPager's own
 * scroller so that page animations can be stretched. Static accessors expose the scroller, the
 * factors and the interval to code that holds the pager.
 */
package com.quadelin.t.common.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.Scroller;

import java.lang.reflect.Field;

import unnamed.AutoScrollHandler;

/**
 * A ViewPager that moves to the next page every interval once startAutoScroll is called, and back
 * to the first after the last.
 */
public class AutoScrollViewPager extends ViewPager {
	private long interval = 1500;
	private double autoScrollFactor = 1.0;
	private double swipeScrollFactor = 1.0;
	private final AutoScrollHandler handler = new AutoScrollHandler(this);
	private final DurationScroller scroller;

	public AutoScrollViewPager(Context context) {
		this(context, null);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new DurationScroller(context);
		try {
			// This is reflection on ViewPager's private field; if the field is missing,
			// construction fails with IllegalStateException.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, scroller);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void startAutoScroll() {
		sendScrollMessage(this, interval);
	}

	public void stopAutoScroll() {
		handler.removeMessages(0);
	}

	public void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		// With no adapter or a single page, nothing moves. With 3 pages, item 2 gives next 3,
		// which is not below 3, so it wraps to 0.
		if (count > 1) {
			int next = getCurrentItem() + 1;
			setCurrentItem(next < count ? next : 0, true);
		}
	}

	public static void sendScrollMessage(AutoScrollViewPager pager, long delay) {
		// Removing first means that repeated calls restart the delay instead of stacking extra
		// moves.
		pager.handler.removeMessages(0);
		pager.handler.sendEmptyMessageDelayed(0, delay);
	}

	public static DurationScroller getScroller(AutoScrollViewPager pager) {
		return pager.scroller;
	}

	public static double getAutoScrollFactor(AutoScrollViewPager pager) {
		return pager.autoScrollFactor;
	}

	public static double getSwipeScrollFactor(AutoScrollViewPager pager) {
		return pager.swipeScrollFactor;
	}

	public static long getInterval(AutoScrollViewPager pager) {
		return pager.interval;
	}

	/**
	 * Stretches every page change by the duration factor.
	 */
	public static class DurationScroller extends Scroller {
		private double factor = 1.0;

		public DurationScroller(Context context) {
			super(context);
		}

		public void setScrollDurationFactor(double factor) {
			this.factor = factor;
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			// A factor of 2.0 turns a 250 ms scroll into 500 ms; the int cast drops any fraction.
			super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
		}
	}
}
