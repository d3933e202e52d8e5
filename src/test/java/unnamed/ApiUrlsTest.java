/*
 * Checks the API addresses ApiUrls builds. Each starts with BASE and the route, then appcode and
 * the stored token; some add the stored city or a list of extra parameters. The token URL ends in
 * a time and an MD5 sign, which the test recomputes from the time. Preferences written before
 * getInstance show up in the URLs, and the base class clears the ApiUrls instance after each test,
 * so no instance carries over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ApiUrlsTest extends AppTestBase {
	private static final String BASE = "https://t.shop.example/api.php?r=";

	@Test
	public void storedTokenAndCityAppearInTheUrls() {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("token", "T0K").putString("city", "021").commit();
		ApiUrls urls = ApiUrls.getInstance(context);
		// Parameter order is fixed: appcode, then token, then city.
		assertEquals(BASE + "/place/geo&appcode=YOUR_APP_CODE&token=T0K&city=021", urls.getGeoUrl());
		assertTrue(urls.getProductAllUrl(null).endsWith("&city=021"));
	}

	@Test
	public void tokenUrlSignsItsTimeWithLowerCaseMd5() throws Exception {
		String url = ApiUrls.getInstance(RuntimeEnvironment.getApplication()).getTokenUrl();
		// The pattern is anchored at the end: the time is all digits and the sign is exactly 32
		// lower-case hex characters.
		Matcher m = Pattern.compile("&time=(\\d+)&sign=([0-9a-f]{32})$").matcher(url);
		assertTrue(url, m.find());
		// The sign is the MD5 of the time followed by ":YOUR_APP_CODE/YOUR_APP_SECRET", taken over
		// UTF-8 bytes.
		byte[] digest = MessageDigest.getInstance("MD5").digest((m.group(1) + ":YOUR_APP_CODE/YOUR_APP_SECRET").getBytes("UTF-8"));
		// %032x restores the leading zeros that BigInteger drops, so a digest starting with a zero
		// byte still compares as 32 characters.
		assertEquals(String.format("%032x", new BigInteger(1, digest)), m.group(2));
	}

	@Test
	public void listUrlsAppendParametersOnlyWhenThereAreSome() {
		ApiUrls urls = ApiUrls.getInstance(RuntimeEnvironment.getApplication());
		// No token was stored in this test, so token= stays empty.
		String plain = BASE + "/order/create&appcode=YOUR_APP_CODE&token=";
		// An empty list adds nothing, not even a trailing "&".
		assertEquals(plain, urls.getOrderCreateUrl(new ArrayList<NameValuePair>()));
		assertEquals(plain + "&id=5&num=2", urls.getOrderCreateUrl(Arrays.<NameValuePair>asList(
				new BasicNameValuePair("id", "5"), new BasicNameValuePair("num", "2"))));
		// Pairs are appended in list order after the fixed part, so the city, if any, comes before
		// them.
		assertTrue(urls.getProductAllUrl(Arrays.<NameValuePair>asList(new BasicNameValuePair("page", "2"),
				new BasicNameValuePair("catalog", "7"))).endsWith("&page=2&catalog=7"));
	}
}
