/*
 * Static helpers for an Android shopping client: freight pricing, text formatting of second
 * counts, millisecond dates, distances and masked strings, and Chinese-to-pinyin conversion. The
 * class also has storage and network checks, and launchers that open the app's screens with extras
 * under fixed string keys. Launchers that call startActivityForResult cast the Context to
 * Activity, so they need an Activity. Both showToast overloads, and showToastRes through them,
 * divert one fixed message string to handleTokenError instead of showing it. exitApp keeps the
 * previous back-press time in a static field shared by every caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.quadelin.t.AboutActivity;
import com.quadelin.t.ConfirmOrderActivity;
import com.quadelin.t.DealAbout;
import com.quadelin.t.LoginActivity;
import com.quadelin.t.MainTabActivityb;
import com.quadelin.t.MyAccountActivity;
import com.quadelin.t.PayResultActivity;
import com.quadelin.t.PrizeListActivity;
import com.quadelin.t.PrizeResultActivity;
import com.quadelin.t.R;
import com.quadelin.t.RegisterActivity;
import com.quadelin.t.citylist.CityListActivity;
import com.quadelin.t.collection.CollectionListActivity;
import com.quadelin.t.dealsearch.DealSearchActivity;
import com.quadelin.t.function.account.UserModifyPassword;
import com.quadelin.t.function.adress.AddConsigneeActivity;
import com.quadelin.t.function.adress.ConsigneeList;
import com.quadelin.t.function.adress.ExpresesActivirty;
import com.quadelin.t.function.album.DealAlbumActivity_;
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
import com.quadelin.t.service.GetAppConstantsService;
import com.quadelin.t.telbind.OrderPhoneBindActivity;
import com.quadelin.t.telbind.TelBingActivity;

import desire.JacksonMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 *
 */
public final class AppUtils {

    /**
     * 计算运费
     */
    public static double computeFreight(Express express, double orderQuantity) {
        // Quantities up to firstUnit pay firstFee; beyond that, each started block of extraUnit
        // adds extraFee. Example: firstUnit 1, firstFee 10, extraUnit 2, extraFee 5 and quantity 4
        // leave an excess of 3, which is not a multiple of 2, so extraSteps is (int)1.5 + 1 = 2
        // and the freight is 10 + 2 * 5 = 20.
        double freight = 0.0;
        try {

            if (orderQuantity <= express.firstUnit) {
                freight = express.firstFee;
            } else {
                int extraSteps = 0;
                // A double modulo by 0 gives NaN instead of throwing, so an extraUnit of 0 is
                // sent to the catch below.
                if (express.extraUnit == 0) throw new ArithmeticException("extraUnit is 0");
                // When the excess divides evenly, for example an excess of 4 with extraUnit 2,
                // extraSteps is exactly 2 and no partial block is added.
                if((orderQuantity - express.firstUnit)%express.extraUnit == 0){
                    extraSteps = (int)(orderQuantity - express.firstUnit)/express.extraUnit;
                } else {
                    extraSteps = (int)((orderQuantity - express.firstUnit)/express.extraUnit) + 1;
                }
                BigDecimal freightBig;
                // Building BigDecimals from Double.toString adds the fees' decimal text, so sums
                // such as 0.1 + 0.2 come out as 0.3 rather than the binary double result.
                freightBig = new BigDecimal(Double.toString(express.firstFee));
                BigDecimal multiply;
                multiply = new BigDecimal(Integer.toString(extraSteps)).multiply(new BigDecimal(Double.toString(express.extraFee)));
                freight = freightBig.add(multiply).doubleValue();
            }
        } catch (ArithmeticException e) {
            // An extraUnit of 0 falls back to no freight.
            return 0.0;
        }
        return freight;
    }

    /**
     * Returns 0 for null instead of throwing, so callers need no separate null check.
     */
    public static <V> int sizeOf(List<V> list){
        if (null == list ){
            return 0;
        }
        return list.size();
    }

    /**
     * 根据资源id加载bitmap
     */
    public static Bitmap loadRawBitmap(Context context, int resId) {
        // RGB_565 keeps 2 bytes per pixel with no alpha channel, half the size of ARGB_8888, so
        // transparency in the resource is not kept.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        // A failure to close the stream is ignored and the bitmap is still returned; it is null if
        // BitmapFactory could not decode the resource.
        try {
            is.close();
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * 格式化倒计时
     */
    public static String formatCountdown(long time) {
        // time is in seconds. Example: 3725 splits into day 0, hour 1, minute 2 and second 5, so
        // the third branch returns "1时2分5秒". From one day up the seconds are dropped, so 90061
        // gives "1天1时1分".
        String formatTime = "";
        if (time < 0) {// 还有0小时0分0秒
            formatTime = "还有0小时0分0秒";
        } else {
            long day = time / 86400;
            long hour = (time % 86400) / 3600;
            long minute = (time % 86400 % 3600) / 60;
            long second = (time % 86400 % 3600 % 60);
            // Under a minute the raw value is used directly, so 45 gives "45秒".
            if (time < 60) {// 少于1分钟
                formatTime = time + "秒";
            } else if (time >= 60 && time < 3600) {// 少于60分钟
                formatTime = minute + "分" + second + "秒";
            } else if (time >= 3600 && time < 86400) {// 少于24小时
                formatTime = hour + "时" + minute + "分" + second + "秒";
            } else {
                formatTime = day + "天" + hour + "时" + minute + "分";
            }
        }

        return formatTime;
    }

    /**
     * 格式化剩余时间
     */
    public static String formatDuration(long time) {
        // Uses the same second-based split as formatCountdown, but coarser: a minute or more drops
        // the seconds and a day or more drops the minutes. Example: 125 gives "2分钟", 3725 gives
        // "1时2分钟" and 90061 gives "1天1时"; negative input gives "0秒".
        String formatTime = "";
        if (time < 0) {
            formatTime = "0秒";
        } else {
            long day = time / 86400;
            long hour = (time % 86400) / 3600;
            long minute = (time % 86400 % 3600) / 60;
            long second = (time % 86400 % 3600 % 60);
            if (time < 60) {// 少于1分钟
                formatTime = time + "秒";
            } else if (time >= 60 && time < 3600) {// 少于60分钟
                formatTime = minute + "分钟";
            } else if (time >= 3600 && time < 86400) {// 少于24小时
                formatTime = hour + "时" + minute + "分钟";
            } else {
                formatTime = day + "天" + hour + "时";
            }
        }

        return formatTime;
    }

    /**
     * distance is in metres. From 1000 up it is shown in kilometres with one decimal, so 1234
     * gives "1.2公里", while 999 stays "999米" and negatives become "0米".
     */
    public static String formatDistance(long distance) {
        DecimalFormat df;
        if (distance < 0) {
            return "0米";
        } else if (distance < 1000) {
            return distance + "米";

        } else if (distance >= 1000) {
            df = new DecimalFormat("0.0");
            return df.format(distance / 1000.0) + "公里";
        }
        return "";
    }

    /**
     * Parses the text as whole metres; null, decimal or non-numeric input ends in the catch and
     * gives "未知".
     */
    public static String formatDistanceText(String distanceStr) {
        DecimalFormat df;
        int distance;
        try {
            distance = Integer.parseInt(distanceStr);
        }catch (Exception e){
                return "未知";
        }

        // Example buckets: 0 or negative gives an empty string, 320 gives "<0.5km", 750 gives
        // "<1km" and 2345 gives "2.3km".
        if (distance < 1 ) {
            return "";
        } else if (distance < 500) {
            return "<0.5km";

        } else if (distance >= 500 && distance < 1000) {
            return "<1km";
        } else if (distance >= 1000) {
            df = new DecimalFormat("0.0");
            return df.format(distance / 1000.0) + "km";
        }
        return "未知";
    }

    /**
     * 时间转天
     */
    public static long toDays(long time) {
        // Truncates seconds to whole days, so 172799 gives 1.
        return time / 86400;
    }

    /**
     * 反应时间戳js的时间，这里只有年月日
     */
    public static String formatDateDot(long time) {
        // Unlike the countdown formatters, time here is milliseconds since the epoch, as
        // Date(long) expects. It is rendered in the device's default time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        return sf.format(new Date(time));
    }

    /**
     * 反应时间戳js的时间
     */
    public static String formatDateDash(long time) {
        // The SimpleDateFormat is built for each call, so concurrent callers never share one
        // instance.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(new Date(time));
    }

    /**
     * 反应时间戳js的时间，这里都是自定义的格式
     * 
     * @param pattern
     *            :像"yyyy-mm-dd"，"yyyy.MM.dd"这样的格式
     */
    public static String formatTime(long time, String pattern) {
        // pattern uses SimpleDateFormat letters, where MM is month and mm is minute. An invalid
        // pattern makes the constructor throw IllegalArgumentException.
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(new Date(time));
    }

    /**
     * 只保留首尾字符，中间用***代替
     */
    public static String maskName(String name) {
        // Keeps the first and last characters around a fixed run of three stars, which hides the
        // real length: "abcd" gives "a***d" and "ab" gives "a***b". A one-character or empty name
        // gives only "***".
        if (name == null) {
            return "";
        } else {
            if (name.length() > 1) {
                name = name.substring(0, 1) + "***" + name.substring(name.length() - 1);
            } else {
                name = "***";
            }
        }

        return name;
    }

    /**
     * 去掉小数末尾多余的0和小数点
     */
    public static String trimTrailingZeros(String number) {
        // Recurses one character at a time: "12.500" becomes "12.50" and then "12.5", and "3.00"
        // becomes "3.0", then "3.", then "3" through the dot branch. Zeros are stripped only when
        // a dot is present, so "100" is kept. The input must be non-null and non-empty, because
        // charAt reads the last index.
        if (number.indexOf(".") != -1 && number.charAt(number.length() - 1) == '0') {
            number = trimTrailingZeros(number.substring(0, number.length() - 1));
        } else if (number.charAt(number.length() - 1) == '.') {
            number = number.substring(0, number.length() - 1);
        }
        return number;
    }

    /**
     * 把字符串中间约三分之一的字符替换为*
     */
    public static String maskMiddle(String text) {
        if (text == null) {
            return "";
        }
        // Masks ceil(length / 3) characters, centred with any odd leftover on the right, and keeps
        // the total length. Example: length 10 gives maskLength 4 and start 3, so "abcdefghij"
        // becomes "abc****hij"; a one-character string becomes "*".
        int length = text.length();
        int maskLength;
        if (length % 3 == 0) {
            maskLength = length / 3;
        } else {
            maskLength = length / 3 + 1;
        }
        int start = (length - maskLength) / 2;
        String head = text.substring(0, start);
        String tail = text.substring(start + maskLength, length);
        for (int i = 0; i < maskLength; i++) {
            head = head + "*";
        }
        return head + tail;
    }

    public static String formatGroupedText(String msdn) {
        // Splits the text into groups of three joined by two spaces, and the last group takes the
        // remainder: "abcdefg" gives "abc  def  g". "abcdef" gives "abc  def" with no trailing
        // spaces, because the j + 3 >= length test catches the final group. Text of three
        // characters or fewer is returned unchanged; msdn must be non-null.
        StringBuilder phone = new StringBuilder();
        if (msdn.length() > 3) {
            for (int j = 0; j < msdn.length(); j += 3) {
                if (j + 3 >= msdn.length()) {
                    phone.append(msdn.substring(j, msdn.length()));
                } else {
                    phone.append(msdn.substring(j, j + 3) + "  ");
                }
            }

            return phone.toString();
        }

        return msdn;
    }

    /**
     * 汉字转小写拼音（不带声调），其他字符保持不变
     */
    public static String toPinyin(String text) {
        // Leading and trailing whitespace is trimmed first, and WITH_V writes ü as v. If a lookup
        // throws, the loop stops and the pinyin built so far is returned, so the output can be a
        // partial conversion.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] chars = text.trim().toCharArray();
        String pinyin = "";
        try {
            for (int i = 0; i < chars.length; i++) {
                // Only CJK unified ideographs from 4E00 to 9FA5 are converted. For a polyphonic
                // character, the first reading is used; one with no reading is kept as it is.
                if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    pinyin = pinyin + (readings != null ? readings[0] : Character.toString(chars[i]));
                } else {
                    pinyin = pinyin + Character.toString(chars[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return pinyin;
    }

    /**
     * 获取首字符的大写拼音首字母
     */
    public static String getFirstLetter(String text) {
        // Only the first character is examined, and the input is not trimmed. A character above
        // U+0080 goes through the pinyin lookup and gives the uppercase initial of its first
        // reading, or an empty result when it has no reading. Other characters, including
        // lowercase ASCII letters, are returned as they are.
        String letter = "";
        char[] chars = text.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        if (chars.length > 0) {
            if (chars[0] > '\u0080') {
                try {
                    if (PinyinHelper.toHanyuPinyinStringArray(chars[0], format) != null) {
                        letter = "" + PinyinHelper.toHanyuPinyinStringArray(chars[0], format)[0].charAt(0);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                letter = "" + chars[0];
            }
        }
        return letter;
    }

    /**
     * 安装.apk文件
     */
    public static void installApk(Context context, File file) {
        // FLAG_ACTIVITY_NEW_TASK lets the installer start from a non-Activity Context. The
        // package-archive MIME type sends the file URI to the system package installer.
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    // 获取sdcard是否已挂载
    public static boolean isSdcardMounted() {
        // Only the fully mounted state counts, so a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // 获取sdcard路径
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void highlightText(final Context context, final TextView pTextView, final String pWholeText, final String pHighlightText) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.clear();
        style.clearSpans();
        // Only the first occurrence is coloured. pHighlightText must occur in pWholeText;
        // otherwise start is -1 and setSpan rejects the range with an exception. Example: "code
        // 1234" with "1234" gives start 5 and end 9.
        int start = pWholeText.indexOf(pHighlightText);
        int end = start + pHighlightText.length();
        style.append(pWholeText);
        // INCLUSIVE_INCLUSIVE means text inserted later at either edge of the span also takes the
        // red colour.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.verify_text_red)), start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        pTextView.setText(style);
    }

    public static void openDealSearch(final Context context) {
        final Intent intent = new Intent(context, DealSearchActivity.class);
        context.startActivity(intent);
    }

    public static void openSearchList(final Context context, final String keyword) {
        final Intent intent = new Intent(context, SearchListTabActivity.class);
        // The extra key is a plain string, so a screen that reads it must use exactly the same
        // text.
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_SEARCH_NAME", keyword);
        context.startActivity(intent);
    }

    public static void openDealAlbum(final Context context, Deal deal) {
        final Intent intent = new Intent(context, DealAlbumActivity_.class);
        // Putting deal into the Intent compiles only because Deal is Serializable or Parcelable.
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DEAL", deal);
        context.startActivity(intent);
    }

    public static void openAddConsignee(Context context, Consignee consignee, int fromType) {
        // Starts the screen for a result with request code 0, so the calling Activity's
        // onActivityResult receives code 0. The Context must be an Activity, or the cast throws
        // ClassCastException. fromType travels as an int under the TYPE key.
        final Intent intent = new Intent(context, AddConsigneeActivity.class);
        intent.putExtra("com.quadelin.t.intent.extra.TYPE", fromType);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_CONSIGNEE", consignee);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public static void openSubmitOrder(Context context, Deal deal){
        final Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DEAL", deal);
        context.startActivity(intent);
    }
    
    public static void openDealAbout(Context context, Deal deal, String dealId){
        // Like openAddConsignee, this needs an Activity Context and uses request code 0. Both the
        // deal object and its id string are sent.
        final Intent intent = new Intent(context, DealAbout.class);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DEAL", deal);
        intent.putExtra("com.quadelin.t.intent.extra.DEALID", dealId);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public static void openDealDetail(Context context, Deal deal, String dealId){
        final Intent intent = new Intent(context, DealDetailActivity.class);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DEAL", deal);
        intent.putExtra("com.quadelin.t.intent.extra.DEALID", dealId);
        ((Activity) context).startActivityForResult(intent, 0);

    }

    public static void openPayResult(Context context, OrderInfo orderInfo, Deal deal, int dealType,String orderId){
        // The whole orderInfo goes under the ORDER key, while openOrderDetail sends only its id
        // under that same key. Here the TYPE key carries an int.
        final Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("com.quadelin.t.intent.extra.ORDER", orderInfo);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DEAL", deal);
        intent.putExtra("com.quadelin.t.intent.extra.TYPE", dealType);
        intent.putExtra("com.quadelin.t.intent.extra.ARG1", orderId);
        context.startActivity(intent);
    }

    public static void openConfirmOrder(Context context, OrderInfo orderInfo, Deal deal, ArrayList<TranInfo> tranInfos){
        // Here the TYPE key carries the ArrayList of TranInfo rather than an int, so a receiver
        // has to read it with the matching type.
        final Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("com.quadelin.t.intent.extra.ORDER", orderInfo);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DEAL", deal);
        intent.putExtra("com.quadelin.t.intent.extra.TYPE", tranInfos);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, OrderInfo orderInfo, boolean fromPayFlag) {
        // With fromPayFlag, the main tab starts first and the order detail right after, so the
        // detail opens above the main tab. Only orderInfo.id is passed, so orderInfo must be
        // non-null.
        if (fromPayFlag) {
            Intent mainIntent = new Intent(context, MainTabActivityb.class);
            context.startActivity(mainIntent);
        }
       final Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("com.quadelin.t.intent.extra.ORDER", orderInfo.id);
        context.startActivity(intent);
    }



    public static void openModifyPassword(final Context context) {
        final Intent intent = new Intent(context, UserModifyPassword.class);
        context.startActivity(intent);
    }

    public static void openTelBind(final Context context) {
        // Needs an Activity Context; it uses request code 0.
        final Intent intent = new Intent(context, TelBingActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }
    

    public static void openOrderPhoneBind(final Context context){
    	final Intent intent = new Intent(context, OrderPhoneBindActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public static void launchActivity(final Context context, final Class<?> controller) {
        // Opens any Activity class, with no extras.
        final Intent intent = new Intent(context, controller);
        context.startActivity(intent);
    }

    /**
     * Time of the last back press that showed the exit hint, in milliseconds. The field is static,
     * so every screen that calls exitApp shares it; starting at 0 makes the first call always take
     * the hint branch.
     */
    private static long lastBackPressTime = 0;

    public static void exitApp(Context context){
        // Two calls within 2000 ms exit the app. The first shows the hint and stamps the time; a
        // second inside the window finishes the given Activity, then stops the constants service
        // and ShareSDK. Example: presses at t and t+1500 exit, while at t and t+2500 the second
        // press only shows the hint again.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            // 退出程序前必须点两次back键，不能直接退出程序，第一次给用户
            // 一个提示（退出程序）
            AppUtils.showToastRes(context, R.string.exit_program, Toast.LENGTH_SHORT);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // finish the current activity
            ((Activity) context).finish();

            // stop the service
            AppUtils.stopAppService(context);

            // close the ShareSDK
            ShareSDK.stopSDK(context);
        }
    }

    /**
     * 抽奖结果
     */

    public static void openPrizeResult(Context context, String totalResultChance, String prizeRuleId, String pId, int categoryID){
        final Intent intent = new Intent(context, PrizeResultActivity.class);
        // All three values are put as Strings, so the receiver must read each as a String.
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_PRIZE_RESULT", totalResultChance);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_FLAG", prizeRuleId);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_PRIZE_NUM", pId);
        context.startActivity(intent);
    }


    public static void showToastRes(Context context, int resId, int duration) {
        // Resolves the string resource, then goes through the same token-error check as showToast.
        showToast(context, context.getString(resId), duration);
    }

    public static void showToast(Context context, String msg) {
        //tokenError
        if(msg.equals("110110110")){
            handleTokenError(context);
        }else{
            // This overload always uses LENGTH_LONG.
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String msg, int duration) {
        //tokenError
        if(msg.equals("110110110")){
            handleTokenError(context);
        }else{
            Toast.makeText(context, msg, duration).show();
        }
    }

    /**
     * 把json字符串转换为HashMap
     */
    public static HashMap<String, Object> jsonToHashMap(String json) {
        return JacksonMapper.json2HashMap(json);
    }

    /**
     * parse json object
     */
    public static JSONObject parseJsonObject(String jsonString) {
        JSONObject jo;
        try {
            // Malformed JSON logs the stack trace and yields an empty JSONObject, so callers get
            // an object instead of an exception but cannot tell bad input from an empty object.
            jo = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            jo = new JSONObject();
        }

        return jo;
    }

    /**
     * 优惠券
     */
    public static void openCouponList(Context context){
        Intent intent = new Intent(context, MyCouponListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 主页和优惠券
     */
    public static void openMainAndCouponList(Context context){
        // Starts the main tab and then the coupon list, so the coupon list opens on top of the
        // main tab.
        Intent intent = new Intent(context, MainTabActivityb.class);
        context.startActivity(intent);
        intent = new Intent(context,MyCouponListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 优惠券扫描
     */
    public static void openCouponScan(Context context){
        Intent intent = new Intent(context, CouponQRScanning.class);
        context.startActivity(intent);
    }

    /**
     * 抽奖列表
     */
    public static void openPrizeList(final Context context){
        Intent prizeIntent = new Intent(context, PrizeListActivity.class);
        context.startActivity(prizeIntent);
    }

    /**
     * 主页和抽奖列表
     */
    public static void openMainAndPrizeList(final Context context){
        // Uses the same two-step start as openMainAndCouponList, with the prize list on top.
        Intent intent = new Intent(context, MainTabActivityb.class);
        context.startActivity(intent);
        intent = new Intent(context, PrizeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 我的账户
     */
    public static void openMyAccount(final Context context) {
        // Needs an Activity Context; it uses request code 0.
        final Intent intent = new Intent(context,MyAccountActivity.class);
        ((Activity)context).startActivityForResult(intent, 0);
    }

    /**
     * 推广返利详情
     */
    public static void openRebateDetail(Context context, Rebate rebateData) {
        Intent intent = new Intent(context,RebateDetailActivity.class);
        // rebateData must be non-null; its uid, phone and role go into three separate extras.
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_UID", rebateData.uid);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_PHONE", rebateData.phone);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_ROLE", rebateData.role);
        context.startActivity(intent);
    }

    /**
     * 意见反馈
     */
    public static void openFeedback(Context context){
        Intent intent = new Intent(context,FeedBackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 开放平台授权
     */
    public static void openShareOauth(Context context){
        Intent intent = new Intent(context,ShareOuthActivity.class);
        context.startActivity(intent);
    }

    /**
     * 邀请可获得优惠券
     */
    public static void openShareInvitation(Context context){
        Intent intent = new Intent(context,ShareInvitationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 关于
     */
    public static void openAbout(Context context){
        Intent intent = new Intent(context,AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * 收藏页面
     */
    public static void openCollectionList(Context context){
        Intent intent = new Intent(context,CollectionListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 登录
     */
    public static void openLogin(Context context){
        // Login starts for a result with request code 0, so the calling Activity, which must be an
        // Activity, gets control back in onActivityResult.
        Intent intent = new Intent(context,LoginActivity.class);
        ((Activity)context).startActivityForResult(intent,0);
    }

    /**
     * 主页
     */
    public static void openMainTab(Context context){
        Intent intent = new Intent(context, MainTabActivityb.class);
        context.startActivity(intent);
    }

    /**
     * 注册
     */
    public static void openRegister(Context context){
        Intent intent = new Intent(context,RegisterActivity.class);
        context.startActivity(intent);
    }



    public static void openExpress(Context context, String address, Express express) {
        Intent intent = new Intent(context, ExpresesActivirty.class);
        // The address string travels under the ORDER key, which openPayResult and openConfirmOrder
        // use for order data.
        intent.putExtra("com.quadelin.t.intent.extra.ORDER", address);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_EXPRESS", express);
        ((Activity)context).startActivityForResult(intent, 0);
    }

    public static void openCityList(Context context){
        Intent intent = new Intent(context,CityListActivity.class);
        context.startActivity(intent);
    }

    public static void openConsigneeList(Context context, Consignee consignee, int fromType){
        // Sends the same TYPE and EXTRA_CONSIGNEE extras as openAddConsignee, with request code 0.
        Intent intent = new Intent(context,ConsigneeList.class);
        intent.putExtra("com.quadelin.t.intent.extra.TYPE", fromType);
        intent.putExtra("com.quadelin.t.intent.extra.EXTRA_CONSIGNEE", consignee);
        ((Activity)context).startActivityForResult(intent, 0);
    }

    /**
     * judge network available or not
     */
    public static boolean isNetworkAvailable(Context context) {
        // When there is no active network, getActiveNetworkInfo returns null and the method gives
        // false; otherwise it gives that network's isAvailable flag.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo()
                .isAvailable() : false;
    }

    /**
     * 获取应用程序版本号
     *
     */
	  public static String getVersionName(final Context context){
        
	        // Returns "" when the version name is null or empty. It also returns "" when the
	        // package lookup throws, because the exception is logged and the initial empty value
	        // is returned.
	        String versionName = "";    
	        // 获取packagemanager的实例    
	        try {    
	        PackageManager packageManager = context.getPackageManager();
	            PackageInfo packInfo;
	            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);            
	            versionName = packInfo.versionName;
	           if (versionName ==null||versionName.length()<=0) {
	            return "";
	            }
	        } catch (Exception e) {
	            Log.e("VersionInfo", "Exception", e);    
	        }    
	        return versionName;    
	    }

    /**
     * 停止GetAppConstantsService服务
     */
    public static void stopAppService(Context context){
        // exitApp calls this on the confirming second back press.
        Intent intent = new Intent(context,GetAppConstantsService.class);
        context.stopService(intent);
    }

    /**
     * 登录超时 处理
     */
    private static void handleTokenError(Context context) {
        // Runs only when LogoutTask.enabled is set; otherwise the token error is dropped with no
        // message. When a user is logged in, local user data and the session are cleared before
        // the token-error broadcast goes out, and the login client, if present, is logged out
        // last. Otherwise only a try-later toast appears.
        if (LogoutTask.enabled) {
            final LogoutTask logoutTask = new LogoutTask(context);
            logoutTask.execute();
            if (UserSession.isLoggedIn(context)) {
                Toast.makeText(context, "客户端登陆信息失效,请重新登陆", Toast.LENGTH_LONG).show();
                LocalDatabase.getInstance(context).clearUserData();
                // Reset user info
                UserSession.clear();
                Intent intent = new Intent();
                intent.setAction("com.quadelin.t.action.ACTION_TOKEN_ERROR");
                context.sendBroadcast(intent);
                if (LoginActivity.loginClient != null) {
                    LoginActivity.loginClient.logout(context);
                }
            } else {
                Toast.makeText(context, "未获取到数据，请稍后访问", Toast.LENGTH_LONG).show();
            }
        }
    }

}
