/*
 * Checks the fields each parser fills, above all the fallbacks for missing keys and values that
 * may come as either number or text. Every parser is driven through parse(map) and exposes its
 * result as a public field, which the test reads directly. category() builds one category entry
 * whose counts are text, with optional sublogs children.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

/**
 * Each parser fed the map AppUtils.jsonToHashMap makes of a response (quotes written as ').
 */
public class ParsersTest extends AppTestBase {
	private static HashMap<String, Object> json(String text) {
		return AppUtils.jsonToHashMap(text.replace('\'', '"'));
	}

	/**
	 * The id, counts and upstime are written as text, so the parser has to convert them to
	 * numbers.
	 */
	private static String category(int id, String count, String sublogs) {
		return "{'id':'" + id + "','name':'c" + id + "','oslcount':'" + count + "','procount':'1','upstime':'99'"
				+ (sublogs == null ? "" : ",'sublogs':[" + sublogs + "]") + "}";
	}

	@Test
	public void categoriesSumChildrenAndPlaceTheSummaryByMode() {
		String children = category(21, "3", null) + "," + category(22, "4", null);
		HashMap<String, Object> map = json("{'data':{'list':[" + category(1, "5", null) + ","
				+ category(2, "100", children) + "]}}");
		// Mode 0 puts the summary entry "全部分类" first.
		CategoryParser parser = new CategoryParser(0);
		parser.parse(map);
		assertEquals(3, parser.categories.size());
		assertEquals("全部分类", parser.categories.get(0).name);
		// The summary count adds the top-level counts after the children are folded in: 5 + 7 =
		// 12.
		assertEquals(12, parser.categories.get(0).oslCount);
		Category parent = parser.categories.get(2);
		// A parent's own oslcount of "100" is replaced by the sum of its children, 3 + 4 = 7.
		assertEquals(7, parent.oslCount);
		assertEquals(99L, parent.upsTime);
		// The children list starts with a "全部" entry carrying the parent's id and total, so c22
		// sits at index 2.
		assertEquals("全部", parent.children.get(0).name);
		assertEquals("2", parent.children.get(0).id);
		assertEquals(7, parent.children.get(0).oslCount);
		assertEquals("c22", parent.children.get(2).name);

		StringBuilder twenty = new StringBuilder();
		for (int i = 1; i <= 20; i++) {
			twenty.append(i > 1 ? "," : "").append(category(i, "1", null));
		}
		CategoryParser capped = new CategoryParser(1);
		capped.parse(json("{'data':{'list':[" + twenty + "]}}"));
		// In mode 1 only the first 15 of the 20 entries are kept, and the summary is appended
		// last: 16 entries, with a count of 15 × 1 = 15.
		assertEquals(16, capped.categories.size());
		assertEquals("全部分类", capped.categories.get(15).name);
		assertEquals(15, capped.categories.get(15).oslCount);
	}

	@Test
	public void citiesKeepTheirOrder() {
		CityListParser parser = new CityListParser();
		// Cities stay in input order and are not sorted by id.
		parser.parse(json("{'data':{'list':[{'cityid':'2','cityname':'上海'},{'cityid':'1','cityname':'北京'}]}}"));
		assertEquals(2, parser.cities.size());
		assertEquals("2", parser.cities.get(0).cityId);
		assertEquals("北京", parser.cities.get(1).cityName);
	}

	@Test
	public void goodsReadSpecsAttrsPagingAndDefaults() {
		GoodsListParser parser = new GoodsListParser();
		// A numeric id becomes the text "7", while the text values nowprice and num become
		// numbers.
		parser.parse(json("{'data':{'list':[{'id':7,'nowprice':'12.5','num':'3','entity':[{'id':'s1','required':true,"
				+ "'attrs':[{'id':'a1','name':'大','price_moves':2},{'id':'a2','binding':false}]}]},{}],"
				+ "'count':{'total':'40','perpage':20,'pageall':2,'pagenow':1}}}"));
		GoodsPage page = parser.goodsPage;
		assertEquals(2, page.goods.size());
		Goods goods = page.goods.get(0);
		assertEquals("7", goods.id);
		assertEquals(12.5, goods.nowPrice, 0);
		assertEquals(3, goods.num);
		GoodsSpec spec = goods.specs.get(0);
		assertTrue(spec.required);
		// An absent spec name stays null rather than becoming empty text.
		assertNull(spec.name);
		assertEquals(2.0, spec.attrs.get(0).price, 0);
		// price_moves is read into price, and binding defaults to true when absent; an attribute
		// without price_moves gets 0.0.
		assertTrue(spec.attrs.get(0).binding);
		assertEquals(0.0, spec.attrs.get(1).price, 0);
		assertFalse(spec.attrs.get(1).binding);

		// An empty object gets the defaults below instead of failing.
		Goods empty = page.goods.get(1);
		assertEquals("", empty.id);
		assertEquals(9999.0, empty.nowPrice, 0);
		assertEquals("0", empty.sellerId);
		assertEquals("kg", empty.weightUnit);
		assertEquals("ticket", empty.type);
		assertEquals(999, empty.surplus);
		assertEquals(1, empty.onceMax);
		assertTrue(empty.specs.isEmpty());

		assertEquals(40, page.total);
		assertEquals(20, page.perPage);
		assertEquals(2, page.pageAll);
		// paged defaults to true when the count block lacks it.
		assertTrue(page.paged);
	}

	@Test
	public void storesReadDetailAndPagingWithTotalAsNumberOrText() {
		StoreDetailParser detail = new StoreDetailParser();
		detail.parse(json("{'data':{'id':'5','name':'总店','region_loc':'1,2'}}"));
		assertEquals("总店", detail.store.name);
		assertEquals("1,2", detail.store.regionLoc);
		// A missing phone stays null.
		assertNull(detail.store.phone);

		String rest = ",'perpage':10,'pageall':1,'pagenow':1,'paged':false}}}";
		StoreListParser asNumber = new StoreListParser();
		// Here total comes as a number.
		asNumber.parse(json("{'data':{'list':[{'id':'1','zip':'100000'}],'count':{'total':3" + rest));
		assertEquals("100000", asNumber.storePage.stores.get(0).zip);
		assertEquals(3, asNumber.storePage.total);
		assertEquals(10, asNumber.storePage.perPage);
		assertFalse(asNumber.storePage.paged);
		StoreListParser asText = new StoreListParser();
		// Here total comes as text, and a count block with no list still parses.
		asText.parse(json("{'data':{'count':{'total':'3'" + rest));
		assertEquals(3, asText.storePage.total);
	}

	@Test
	public void ticketDetailReadsAttrPricesAsNumberOrText() {
		TicketDetailParser parser = new TicketDetailParser();
		// One price is a number and the other is text; both must come out as doubles.
		parser.parse(json("{'data':{'tickid':'t1','mutis':'2','attrs':{'dsp':[{'name':'大','price':12.5},"
				+ "{'name':'小','price':'8.5'}]},'product':{'id':'p1','overtime':1700000000}}}"));
		Ticket ticket = parser.ticket;
		assertEquals("t1", ticket.id);
		// A missing uid gives "0", and mutis is read into multis.
		assertEquals("0", ticket.uid);
		assertEquals("2", ticket.multis);
		assertEquals(12.5, ticket.attrs.get(0).price, 0);
		assertEquals(8.5, ticket.attrs.get(1).price, 0);
		assertEquals(1700000000L, ticket.product.overTime);
		// When the product lacks a price and a name, they get 99999.0 and "".
		assertEquals(99999.0, ticket.product.nowPrice, 0);
		assertEquals("", ticket.product.name);
	}

	@Test
	public void ticketListReadsTicketsProductsAndPaging() {
		TicketListParser parser = new TicketListParser();
		parser.parse(json("{'data':{'list':[{'tickid':'t1','perioddate':'2024-01-01','product':{'id':9,'favorite':true,"
				+ "'price':'20','time_remain':'60'}}],'count':{'total':1,'perpage':10,'pageall':1,'pagenow':1,'paged':true}}}"));
		Ticket ticket = parser.ticketPage.tickets.get(0);
		assertEquals("2024-01-01", ticket.periodDate);
		assertEquals("", ticket.status);
		// A numeric product id becomes text, and favorite becomes Boolean.TRUE.
		assertEquals("9", ticket.product.id);
		assertEquals(Boolean.TRUE, ticket.product.favorite);
		// A missing product name here gives the text "null", unlike the "" that ticket detail
		// gives.
		assertEquals("null", ticket.product.name);
		assertEquals(20.0, ticket.product.price, 0);
		// time_remain given as text becomes a long, and a missing gDistance gives "0".
		assertEquals(60L, ticket.product.timeRemain);
		assertEquals("0", ticket.product.gDistance);
		assertEquals(1, parser.ticketPage.total);
		assertTrue(parser.ticketPage.paged);
	}

	@Test
	public void userInfoReadsDottedFlatKeysWithDefaults() {
		UserInfoParser parser = new UserInfoParser();
		// Keys containing a dot are read as flat names, not as paths into nested objects.
		parser.parse(json("{'data':{'qq':'10001','register.closemail':false}}"));
		assertEquals("10001", parser.user.qq);
		assertFalse(parser.user.closeMail);
		assertFalse(parser.user.cartOpen);
		UserInfoParser defaults = new UserInfoParser();
		defaults.parse(json("{'data':{'phone':'138','default_cart.open':true}}"));
		// When their keys are missing, closeMail defaults to true and cartOpen to false.
		assertTrue(defaults.user.closeMail);
		assertTrue(defaults.user.cartOpen);
	}
}
