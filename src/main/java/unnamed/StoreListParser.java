/*
 * Builds a StorePage from data.list and data.count: each list entry becomes a Store added to
 * storePage.stores, and count fills the paging fields. Stores accumulate across repeated parse
 * calls on one instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreListParser extends BaseParser {
	public StorePage storePage = new StorePage();
	/**
	 * Unlike StoreDetailParser, values are cast straight to String, so any non-string value, such
	 * as a numeric id, throws ClassCastException.
	 */
	private Store parseStore(HashMap<String, Object> map) {
		Store store = new Store();
		store.id = (String) map.get("id");
		store.owner = (String) map.get("owner");
		store.name = (String) map.get("name");
		store.address = (String) map.get("address");
		store.phone = (String) map.get("phone");
		store.region = (String) map.get("region");
		store.zip = (String) map.get("zip");
		store.regionLoc = (String) map.get("region_loc");

		return store;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void parse(HashMap<String, Object> map) {
		if (map.containsKey("data") && (map.get("data") instanceof HashMap)) {
			HashMap<String, Object> dataMap = (HashMap<String, Object>) map
					.get("data");
			if (dataMap != null && dataMap.size() >= 1) {
				if (dataMap.containsKey("list")
						&& (dataMap.get("list") instanceof ArrayList)) {
					ArrayList<HashMap<String, Object>> listMaps = (ArrayList<HashMap<String, Object>>) dataMap
							.get("list");
					for (int i = 0; i < listMaps.size(); i++) {
						Store store = parseStore(listMaps.get(i));
						if (store != null) {
							storePage.stores.add(store);
						}
					}
				}

				if (dataMap.containsKey("count")
						&& (dataMap.get("count") instanceof HashMap)) {
					HashMap<String, Object> countMap = (HashMap<String, Object>) dataMap
							.get("count");
					// total may arrive as an Integer or as a numeric string: "25" parses to 25,
					// while null or non-numeric text throws NumberFormatException.
					if (countMap.get("total") instanceof Integer) {
						storePage.total = (Integer) countMap.get("total");
					} else {
						storePage.total = Integer.parseInt((String) countMap
								.get("total"));
					}
					// These values are cast with no fallback: each must be an Integer, and paged a
					// Boolean, or a ClassCastException is thrown.
					storePage.perPage = (Integer) countMap.get("perpage");
					storePage.pageAll = (Integer) countMap.get("pageall");
					storePage.pageNow = (Integer) countMap.get("pagenow");
					storePage.paged = (Boolean) countMap.get("paged");
				}

			}

		}
	}

}
