/*
 * Covers the AppUtils helpers: freight arithmetic, Chinese time and distance text, masking and
 * text formatting, text highlighting, the open calls that start screens, the double-press exit,
 * and the toast that reacts to a token error. Screen tests start from a real MainTabActivityb and
 * take each started intent through next(), so the asserts must follow the order in which the
 * screens were started. The token test swaps the AsyncTask executor for one that runs nothing,
 * then works on the app's local database and its broadcasts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.quadelin.t.AboutActivity;
import com.quadelin.t.ConfirmOrderActivity;
import com.quadelin.t.DealAbout;
import com.quadelin.t.LoginActivity;
import com.quadelin.t.MainTabActivityb;
import com.quadelin.t.MyAccountActivity;
import com.quadelin.t.PayResultActivity;
import com.quadelin.t.PrizeListActivity;
import com.quadelin.t.PrizeResultActivity;
import com.quadelin.t.RegisterActivity;
import com.quadelin.t.citylist.CityListActivity;
import com.quadelin.t.collection.CollectionListActivity;
import com.quadelin.t.dealsearch.DealSearchActivity;
import com.quadelin.t.function.account.UserModifyPassword;
import com.quadelin.t.function.adress.AddConsigneeActivity;
import com.quadelin.t.function.adress.ConsigneeList;
import com.quadelin.t.function.adress.ExpresesActivirty;
import com.quadelin.t.function.coupon.MyCouponListActivity;
import com.quadelin.t.function.deal.DealDetailActivity;
import com.quadelin.t.function.feedback.FeedBackActivity;
import com.quadelin.t.function.order.OrderDetailActivity;
import com.quadelin.t.function.order.SubmitOrderActivity;
import com.quadelin.t.function.search.SearchListTabActivity;
import com.quadelin.t.function.share.RebateDetailActivity;
import com.quadelin.t.function.share.ShareInvitationActivity;
import com.quadelin.t.function.share.ShareOuthActivity;
import com.quadelin.t.qrcode.CouponQRScanning;
import com.quadelin.t.telbind.OrderPhoneBindActivity;
import com.quadelin.t.telbind.TelBingActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class AppUtilsTest extends AppTestBase {
	/**
	 * Freight rule shared by the freight test and the screen test: the first 1 unit costs 10.1,
	 * and each started block of 2 further units adds 0.3.
	 */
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
		// A delta of 0 means the returned double must equal the decimal literal exactly.
		assertEquals(10.1, AppUtils.computeFreight(express(), 1), 0);
		// 3 units leave 2 beyond the first unit, one block, so 10.1 + 0.3 = 10.4.
		assertEquals(10.4, AppUtils.computeFreight(express(), 3), 0);
		// 4 units leave 3 beyond the first, which start two blocks: 10.1 + 0.6 = 10.7; 5 units
		// leave 4, still two blocks.
		assertEquals(10.7, AppUtils.computeFreight(express(), 4), 0);
		assertEquals(10.7, AppUtils.computeFreight(express(), 5), 0);
		Express noExtraUnit = express();
		noExtraUnit.extraUnit = 0;
		// With extraUnit 0 the result is 0.0, and no exception is thrown.
		assertEquals(0.0, AppUtils.computeFreight(noExtraUnit, 4), 0);
	}

	@Test
	public void timeAndDistanceTextCoverEveryRange() {
		// A negative count gives the fixed text "还有0小时0分0秒" rather than a short form.
		assertEquals("还有0小时0分0秒", AppUtils.formatCountdown(-1));
		assertEquals("59秒", AppUtils.formatCountdown(59));
		assertEquals("1分1秒", AppUtils.formatCountdown(61));
		assertEquals("1时1分1秒", AppUtils.formatCountdown(3661));
		// 90061 = 86400 + 3600 + 60 + 1; once days appear, the seconds are dropped.
		assertEquals("1天1时1分", AppUtils.formatCountdown(90061));
		assertEquals("0秒", AppUtils.formatDuration(-1));
		assertEquals("30秒", AppUtils.formatDuration(30));
		// formatDuration drops the seconds from one minute up: 125 s gives "2分钟", and 3720 s gives
		// "1时2分钟".
		assertEquals("2分钟", AppUtils.formatDuration(125));
		assertEquals("1时2分钟", AppUtils.formatDuration(3720));
		// From one day up, only days and hours remain: 90061 s gives "1天1时".
		assertEquals("1天1时", AppUtils.formatDuration(90061));
		assertEquals("0米", AppUtils.formatDistance(-5));
		assertEquals("999米", AppUtils.formatDistance(999));
		// From 1000 m the text switches to kilometres with one decimal: 1234 m gives "1.2公里".
		assertEquals("1.2公里", AppUtils.formatDistance(1234));
		// formatDistanceText parses text: a non-number gives "未知", and "0" gives empty text.
		assertEquals("未知", AppUtils.formatDistanceText("abc"));
		assertEquals("", AppUtils.formatDistanceText("0"));
		// Under 500 m gives "<0.5km", under 1000 m gives "<1km", and farther gives kilometres with
		// one decimal, as in 1500 m to "1.5km".
		assertEquals("<0.5km", AppUtils.formatDistanceText("499"));
		assertEquals("<1km", AppUtils.formatDistanceText("700"));
		assertEquals("1.5km", AppUtils.formatDistanceText("1500"));
	}

	@Test
	public void maskingTrimmingGroupingAndPinyin() {
		assertEquals("", AppUtils.maskName(null));
		// A one-character name keeps no character at all; longer names keep their first and last
		// characters around "***".
		assertEquals("***", AppUtils.maskName("王"));
		assertEquals("张***丰", AppUtils.maskName("张三丰"));
		assertEquals("", AppUtils.maskMiddle(null));
		// maskMiddle keeps more for longer input: 11 characters keep 3 + 4, 8 keep 2 + 3, and 4
		// keep 1 + 1, with a star for each hidden character.
		assertEquals("138****5678", AppUtils.maskMiddle("13812345678"));
		assertEquals("12***678", AppUtils.maskMiddle("12345678"));
		assertEquals("1**4", AppUtils.maskMiddle("1234"));
		// Zeros after the point are removed, and the point goes too when nothing is left after it;
		// text without a point keeps its zeros, as with "100".
		assertEquals("12.5", AppUtils.trimTrailingZeros("12.500"));
		assertEquals("1", AppUtils.trimTrailingZeros("1.0"));
		assertEquals("100", AppUtils.trimTrailingZeros("100"));
		assertEquals("123", AppUtils.formatGroupedText("123"));
		// Groups of three are separated by two spaces, and the last group may be shorter.
		assertEquals("123  456  78", AppUtils.formatGroupedText("12345678"));
		// The input is trimmed, Chinese becomes lower-case pinyin with no separators, and latin
		// letters and digits stay.
		assertEquals("beijinga1", AppUtils.toPinyin(" 北京a1 "));
		// A Chinese first character gives an upper-case letter, a latin one stays as written, and
		// empty text or a first character that is neither gives "".
		assertEquals("S", AppUtils.getFirstLetter("上海"));
		assertEquals("a", AppUtils.getFirstLetter("abc"));
		assertEquals("", AppUtils.getFirstLetter(""));
		assertEquals("", AppUtils.getFirstLetter("★星"));
		// Malformed JSON gives an empty object instead of an exception.
		assertEquals(0, AppUtils.parseJsonObject("{bad").length());
	}

	@Test
	public void highlightColoursOnlyTheGivenPart() {
		Activity activity = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
		TextView view = new TextView(activity);
		// The given part is searched for in the text, and only that range gets a colour span.
		AppUtils.highlightText(activity, view, "验证码已发送至138", "138");
		Spanned text = (Spanned) view.getText();
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		// "验证码已发送至" is 7 characters long, so "138" covers the range [7, 10).
		assertEquals(7, text.getSpanStart(spans[0]));
		assertEquals(10, text.getSpanEnd(spans[0]));
		assertEquals(0xFFE53935, spans[0].getForegroundColor());
	}

	/**
	 * Set by each screen test before next() reads the home screen's started queue.
	 */
	private Activity home;

	/** The screen the home screen started last, with its extras. */
	private Intent next(Class<?> screen) {
		// getNextStartedActivity removes the intent it returns, so each started screen is read
		// once and in start order; if nothing is left, getComponent fails on null.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Every extra key is this prefix plus a name, and one name such as TYPE or ORDER carries
	 * different values for different screens.
	 */
	private static final String EXTRA = "com.quadelin.t.intent.extra.";

	@Test
	public void openCallsStartTheirScreensWithTheirExtras() {
		home = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
		Deal deal = new Deal();
		OrderInfo order = new OrderInfo();
		order.id = "o9";
		Consignee consignee = new Consignee();
		Express express = express();
		ArrayList<TranInfo> tranInfos = new ArrayList<TranInfo>();
		Rebate rebate = new Rebate();
		rebate.uid = "u1";
		rebate.phone = "138";
		rebate.role = "r";

		// Each started intent is taken before the next open call, so every check sees only the
		// screens that call started.
		AppUtils.openDealSearch(home);
		next(DealSearchActivity.class);
		AppUtils.openSearchList(home, "火锅");
		assertEquals("火锅", next(SearchListTabActivity.class).getStringExtra(EXTRA + "EXTRA_SEARCH_NAME"));
		AppUtils.openAddConsignee(home, consignee, 2);
		Intent intent = next(AddConsigneeActivity.class);
		assertEquals(2, intent.getIntExtra(EXTRA + "TYPE", 0));
		assertEquals(consignee, intent.getSerializableExtra(EXTRA + "EXTRA_CONSIGNEE"));
		AppUtils.openSubmitOrder(home, deal);
		assertEquals(deal, next(SubmitOrderActivity.class).getSerializableExtra(EXTRA + "EXTRA_DEAL"));
		AppUtils.openDealAbout(home, deal, "t1");
		assertEquals("t1", next(DealAbout.class).getStringExtra(EXTRA + "DEALID"));
		AppUtils.openDealDetail(home, deal, "t2");
		intent = next(DealDetailActivity.class);
		assertEquals("t2", intent.getStringExtra(EXTRA + "DEALID"));
		assertEquals(deal, intent.getSerializableExtra(EXTRA + "EXTRA_DEAL"));
		AppUtils.openPayResult(home, order, deal, 3, "o9");
		intent = next(PayResultActivity.class);
		assertEquals(order, intent.getSerializableExtra(EXTRA + "ORDER"));
		assertEquals(3, intent.getIntExtra(EXTRA + "TYPE", 0));
		assertEquals("o9", intent.getStringExtra(EXTRA + "ARG1"));
		AppUtils.openConfirmOrder(home, order, deal, tranInfos);
		// ConfirmOrderActivity receives the transport list under the TYPE key.
		assertEquals(tranInfos, next(ConfirmOrderActivity.class).getSerializableExtra(EXTRA + "TYPE"));
		AppUtils.openOrderDetail(home, order, true);
		// OrderDetailActivity receives only the order id under ORDER, not the order object.
		assertEquals("o9", next(OrderDetailActivity.class).getStringExtra(EXTRA + "ORDER"));
		// With true, a MainTabActivityb start follows the detail screen; with false, only the
		// detail screen starts.
		next(MainTabActivityb.class);
		AppUtils.openOrderDetail(home, order, false);
		next(OrderDetailActivity.class);
		AppUtils.openModifyPassword(home);
		next(UserModifyPassword.class);
		AppUtils.openTelBind(home);
		next(TelBingActivity.class);
		AppUtils.openOrderPhoneBind(home);
		next(OrderPhoneBindActivity.class);
		AppUtils.launchActivity(home, AboutActivity.class);
		next(AboutActivity.class);
		AppUtils.openPrizeResult(home, "3", "rule", "p1", 0);
		intent = next(PrizeResultActivity.class);
		assertEquals("3", intent.getStringExtra(EXTRA + "EXTRA_PRIZE_RESULT"));
		assertEquals("rule", intent.getStringExtra(EXTRA + "EXTRA_FLAG"));
		assertEquals("p1", intent.getStringExtra(EXTRA + "EXTRA_PRIZE_NUM"));
		AppUtils.openCouponList(home);
		next(MyCouponListActivity.class);
		// openMainAndCouponList leaves two intents: the coupon list first, then the main tab.
		AppUtils.openMainAndCouponList(home);
		next(MyCouponListActivity.class);
		next(MainTabActivityb.class);
		AppUtils.openCouponScan(home);
		next(CouponQRScanning.class);
		AppUtils.openPrizeList(home);
		next(PrizeListActivity.class);
		AppUtils.openMainAndPrizeList(home);
		next(PrizeListActivity.class);
		next(MainTabActivityb.class);
		AppUtils.openMyAccount(home);
		next(MyAccountActivity.class);
		AppUtils.openRebateDetail(home, rebate);
		intent = next(RebateDetailActivity.class);
		assertEquals("u1", intent.getStringExtra(EXTRA + "EXTRA_UID"));
		assertEquals("138", intent.getStringExtra(EXTRA + "EXTRA_PHONE"));
		assertEquals("r", intent.getStringExtra(EXTRA + "EXTRA_ROLE"));
		AppUtils.openFeedback(home);
		next(FeedBackActivity.class);
		AppUtils.openShareOauth(home);
		next(ShareOuthActivity.class);
		AppUtils.openShareInvitation(home);
		next(ShareInvitationActivity.class);
		AppUtils.openAbout(home);
		next(AboutActivity.class);
		AppUtils.openCollectionList(home);
		next(CollectionListActivity.class);
		AppUtils.openLogin(home);
		next(LoginActivity.class);
		AppUtils.openMainTab(home);
		next(MainTabActivityb.class);
		AppUtils.openRegister(home);
		next(RegisterActivity.class);
		AppUtils.openExpress(home, "北京路1号", express);
		intent = next(ExpresesActivirty.class);
		// For ExpresesActivirty, the ORDER key carries the address text.
		assertEquals("北京路1号", intent.getStringExtra(EXTRA + "ORDER"));
		assertEquals(express, intent.getSerializableExtra(EXTRA + "EXTRA_EXPRESS"));
		AppUtils.openCityList(home);
		next(CityListActivity.class);
		AppUtils.openConsigneeList(home, consignee, 1);
		assertEquals(1, next(ConsigneeList.class).getIntExtra(EXTRA + "TYPE", 0));
	}

	@Test
	public void exitAppNeedsASecondPressWithinTwoSeconds() {
		home = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
		// The first press only shows the toast; the second, made with no clock advance in between,
		// finishes the activity.
		AppUtils.exitApp(home);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		AppUtils.exitApp(home);
		assertTrue(home.isFinishing());
	}

	@Test
	public void tokenErrorLogsTheMemberOutOnce() {
		Context context = RuntimeEnvironment.getApplication();
		// An executor that drops every task keeps any AsyncTask from running, so only the
		// synchronous effects of showToast are checked.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(Runnable command) {
			}
		});
		// A row in the member table is what UserSession.isLoggedIn sees here as a logged-in user.
		SQLiteDatabase db = LocalDatabase.getInstance(context).getWritableDatabase();
		ContentValues member = new ContentValues();
		member.put("uid", "42");
		db.insert("member", null, member);
		assertTrue(UserSession.isLoggedIn(context));

		// This message makes showToast broadcast ACTION_TOKEN_ERROR, log the user out and empty
		// the member table.
		AppUtils.showToast(context, "110110110");
		assertEquals("com.quadelin.t.action.ACTION_TOKEN_ERROR", shadowOf(RuntimeEnvironment.getApplication())
				.getBroadcastIntents().get(0).getAction());
		assertFalse(UserSession.isLoggedIn(context));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "member"));

		// Once the user is logged out, the same message does not broadcast again, so the count
		// stays 1, and a generic no-data toast is shown instead.
		AppUtils.showToast(context, "110110110");
		assertEquals("未获取到数据，请稍后访问", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
		// Any other text is shown as given.
		AppUtils.showToast(context, "已收藏");
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
	}
}
