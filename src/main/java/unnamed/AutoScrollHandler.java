package unnamed;

import android.os.Handler;
import android.os.Message;

import com.quadelin.t.common.views.AutoScrollViewPager;
import com.quadelin.t.common.views.AutoScrollViewPager$1;

/**
 * 自动滚动处理
 */
public class AutoScrollHandler extends Handler {
	/**
	 * Handles the pager's auto-scroll tick. Each tick re-posts itself, so scrolling continues
	 * until the pager stops sending messages.
	 */
	final AutoScrollViewPager pager;

	private AutoScrollHandler(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	/**
	 * The second argument is never used. It only selects this public constructor.
	 */
	public AutoScrollHandler(AutoScrollViewPager pager, AutoScrollViewPager$1 accessMarker) {
		this(pager);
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
			// Schedules the next tick one interval later.
			AutoScrollViewPager.sendScrollMessage(pager, AutoScrollViewPager.getInterval(pager));
			break;
		default:
			break;
		}
	}
}
