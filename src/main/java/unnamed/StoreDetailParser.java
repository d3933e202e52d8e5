/*
 * Reads a single store directly from the data map, not from a nested list, into store, mapping
 * region_loc to regionLoc. store stays null when data is absent, not a map, or empty, so callers
 * must check it; each successful parse replaces the previous value.
 */
package unnamed;

import java.util.HashMap;

public class StoreDetailParser extends BaseParser{
	public Store store;
    private Store parseStore(HashMap<String, Object> map){
        Store store = new Store();
        store.id = JsonUtils.get(map.get("id"), (String) null);
        store.owner=JsonUtils.get(map.get("owner"), (String) null);
        store.name=JsonUtils.get(map.get("name"), (String) null);
        store.address=JsonUtils.get(map.get("address"), (String) null);
        store.phone=JsonUtils.get(map.get("phone"), (String) null);
        store.region=JsonUtils.get(map.get("region"), (String) null);
        store.zip=JsonUtils.get(map.get("zip"), (String) null);
        store.regionLoc=JsonUtils.get(map.get("region_loc"), (String) null);
        return store;
    }
    @SuppressWarnings("unchecked")
	@Override
    protected void parse(HashMap<String, Object> map) {
        if(map.containsKey("data")&&(map.get("data") instanceof HashMap)) {
            HashMap<String, Object> dataMap = (HashMap<String, Object>) map.get("data");
            // An empty data map counts as no store.
            if (dataMap != null && dataMap.size() >= 1){
                store = parseStore(dataMap);
            }
        }
    }
}
