/*
 * Handles the timer messages of an AutoScrollViewPager. Each message 0 moves one page and posts
 * the next message after the pager's interval, so scrolling repeats for as long as these messages
 * arrive. Other what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.quadelin.t.common.views.AutoScrollViewPager;

/**
 * 自动滚动处理
 */
public class AutoScrollHandler extends Handler {
	final AutoScrollViewPager pager;

	public AutoScrollHandler(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// scroll one page with the auto-scroll duration, then restore the swipe duration
			AutoScrollViewPager.getScroller(pager).setScrollDurationFactor(AutoScrollViewPager.getAutoScrollFactor(pager));
			pager.scrollOnce();
			AutoScrollViewPager.getScroller(pager).setScrollDurationFactor(AutoScrollViewPager.getSwipeScrollFactor(pager));
			AutoScrollViewPager.sendScrollMessage(pager, AutoScrollViewPager.getInterval(pager));
			break;
		default:
			break;
		}
	}
}
