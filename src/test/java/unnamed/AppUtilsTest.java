package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.quadelin.t.MainTabActivityb;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppUtilsTest extends AppTestBase {
	private static Express express() {
		Express express = new Express();
		express.firstUnit = 1;
		express.firstFee = 10.1;
		express.extraUnit = 2;
		express.extraFee = 0.3;
		return express;
	}

	@Test
	public void freightCountsStartedExtraUnitsWithoutBinaryRounding() {
		assertEquals(10.1, AppUtils.computeFreight(express(), 1), 0);
		assertEquals(10.4, AppUtils.computeFreight(express(), 3), 0);
		assertEquals(10.7, AppUtils.computeFreight(express(), 4), 0);
		assertEquals(10.7, AppUtils.computeFreight(express(), 5), 0);
	}

	@Test
	public void timeAndDistanceTextCoverEveryRange() {
		assertEquals("还有0小时0分0秒", AppUtils.formatCountdown(-1));
		assertEquals("59秒", AppUtils.formatCountdown(59));
		assertEquals("1分1秒", AppUtils.formatCountdown(61));
		assertEquals("1时1分1秒", AppUtils.formatCountdown(3661));
		assertEquals("1天1时1分", AppUtils.formatCountdown(90061));
		assertEquals("0秒", AppUtils.formatDuration(-1));
		assertEquals("30秒", AppUtils.formatDuration(30));
		assertEquals("2分钟", AppUtils.formatDuration(125));
		assertEquals("1时2分钟", AppUtils.formatDuration(3720));
		assertEquals("1天1时", AppUtils.formatDuration(90061));
		assertEquals("0米", AppUtils.formatDistance(-5));
		assertEquals("999米", AppUtils.formatDistance(999));
		assertEquals("1.2公里", AppUtils.formatDistance(1234));
		assertEquals("未知", AppUtils.formatDistanceText("abc"));
		assertEquals("", AppUtils.formatDistanceText("0"));
		assertEquals("<0.5km", AppUtils.formatDistanceText("499"));
		assertEquals("<1km", AppUtils.formatDistanceText("700"));
		assertEquals("1.5km", AppUtils.formatDistanceText("1500"));
	}

	@Test
	public void maskingTrimmingGroupingAndPinyin() {
		assertEquals("", AppUtils.maskName(null));
		assertEquals("***", AppUtils.maskName("王"));
		assertEquals("张***丰", AppUtils.maskName("张三丰"));
		assertEquals("", AppUtils.maskMiddle(null));
		assertEquals("138****5678", AppUtils.maskMiddle("13812345678"));
		assertEquals("12***678", AppUtils.maskMiddle("12345678"));
		assertEquals("1**4", AppUtils.maskMiddle("1234"));
		assertEquals("12.5", AppUtils.trimTrailingZeros("12.500"));
		assertEquals("1", AppUtils.trimTrailingZeros("1.0"));
		assertEquals("100", AppUtils.trimTrailingZeros("100"));
		assertEquals("123", AppUtils.formatGroupedText("123"));
		assertEquals("123  456  78", AppUtils.formatGroupedText("12345678"));
		assertEquals("beijinga1", AppUtils.toPinyin(" 北京a1 "));
		assertEquals("S", AppUtils.getFirstLetter("上海"));
		assertEquals("a", AppUtils.getFirstLetter("abc"));
		assertEquals("", AppUtils.getFirstLetter(""));
		assertEquals(0, AppUtils.parseJsonObject("{bad").length());
	}

	@Test
	public void highlightColoursOnlyTheGivenPart() {
		Activity activity = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
		TextView view = new TextView(activity);
		AppUtils.highlightText(activity, view, "验证码已发送至138", "138");
		Spanned text = (Spanned) view.getText();
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals(7, text.getSpanStart(spans[0]));
		assertEquals(10, text.getSpanEnd(spans[0]));
		assertEquals(0xFFE53935, spans[0].getForegroundColor());
	}
}
