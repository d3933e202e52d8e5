/*
 * Builds a GoodsPage from a response: each entry of data.list becomes a Goods, and data.count
 * fills the paging fields. parseGoods calls parseSpec for every entity entry, and parseSpec calls
 * parseAttr for every attrs entry, so each item carries a two-level tree of specs and attribute
 * options. Goods accumulate across repeated parse calls on one instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsListParser extends BaseParser {

    public GoodsPage goodsPage = new GoodsPage();

    /**
     * Every scalar is read through JsonUtils.get with an explicit default rather than by a direct
     * cast, unlike the store and ticket list parsers.
     */
    private Goods parseGoods(HashMap<String, Object> map) {
        Goods item = new Goods();
        item.id = JsonUtils.get(map.get("id"), "");
        item.nowPrice = JsonUtils.get(map.get("nowprice"), 9999.0d);
        item.flag = JsonUtils.get(map.get("flag"), "");
        item.sellerId = JsonUtils.get(map.get("sellerid"), "0");
        item.imgUrl = JsonUtils.get(map.get("img_url"), "0");
        item.num = JsonUtils.get(map.get("num"), 1);
        item.weight = JsonUtils.get(map.get("weight"), 0.0d);
        item.weightUnit = JsonUtils.get(map.get("weightunit"), "kg");
        item.onceMin = JsonUtils.get(map.get("oncemin"), 1);
        item.type = JsonUtils.get(map.get("type"), "ticket");
        item.onceMax = JsonUtils.get(map.get("oncemax"), 1);
        item.surplus = JsonUtils.get(map.get("surplus"), 999);

        // Specs are read only when entity is a list; otherwise item.specs is left as Goods builds
        // it.
        if (map.containsKey("entity") && (map.get("entity") instanceof ArrayList)) {
            ArrayList<HashMap<String, Object>> specMaps = (ArrayList<HashMap<String, Object>>) map
                    .get("entity");
            for (int i = 0; i < specMaps.size(); i++) {
                GoodsSpec spec = parseSpec(specMaps.get(i));
                if (spec != null) {
                    item.specs.add(spec);
                }
            }
        }
        return item;
    }

    /**
     * Builds one spec with its selectable attributes; attribute order follows the attrs list.
     */
    private GoodsSpec parseSpec(HashMap<String, Object> map) {
        GoodsSpec spec = new GoodsSpec();
        spec.id = JsonUtils.get(map.get("id"), (String) null);
        spec.productId = JsonUtils.get(map.get("product_id"), (String) null);
        spec.name = JsonUtils.get(map.get("name"), (String) null);
        spec.required = JsonUtils.get(map.get("required"), false);

        if (map.containsKey("attrs") && (map.get("attrs") instanceof ArrayList)) {
            ArrayList<HashMap<String, Object>> attrMaps = (ArrayList<HashMap<String, Object>>) map
                    .get("attrs");
            for (int i = 0; i < attrMaps.size(); i++) {
                SpecAttr attr = parseAttr(attrMaps.get(i));
                if (spec != null) {
                    spec.attrs.add(attr);
                }
            }
        }
        return spec;
    }

    private SpecAttr parseAttr(HashMap<String, Object> map) {
        SpecAttr attr = new SpecAttr();
        attr.id = JsonUtils.get(map.get("id"), (String) null);
        attr.catId = JsonUtils.get(map.get("cat_id"), (String) null);
        attr.name = JsonUtils.get(map.get("name"), (String) null);

        // Only a non-null price_moves assigns price, so a missing key leaves the field at whatever
        // SpecAttr starts with rather than the 0.0 default.
        if (map.get("price_moves") != null) {
            attr.price = JsonUtils.get(map.get("price_moves"), 0.0d);
        }
        attr.binding = JsonUtils.get(map.get("binding"), true);
        return attr;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parse(HashMap<String, Object> map) {
        // Nothing is filled unless data is a non-empty map; list and count are then handled
        // independently.
        if (map.containsKey("data") && (map.get("data") instanceof HashMap)) {
            HashMap<String, Object> dataMap = (HashMap<String, Object>) map.get("data");
            if (dataMap != null && dataMap.size() >= 1) {
                if (dataMap.containsKey("list") && (dataMap.get("list") instanceof ArrayList)) {
                    ArrayList<HashMap<String, Object>> listMaps = (ArrayList<HashMap<String, Object>>) dataMap
                            .get("list");
                    for (int i = 0; i < listMaps.size(); i++) {
                        Goods goods = parseGoods(listMaps.get(i));
                        if (goods != null) {
                            goodsPage.goods.add(goods);
                        }
                    }
                }

                // A response with only count fills the paging fields and leaves goods empty. One
                // without count leaves the paging fields at GoodsPage's initial values.
                if (dataMap.containsKey("count") && (dataMap.get("count") instanceof HashMap)) {
                    HashMap<String, Object> countMap = (HashMap<String, Object>) dataMap
                            .get("count");
                    goodsPage.total = JsonUtils.get(countMap.get("total"), 0);
                    goodsPage.perPage = JsonUtils.get(countMap.get("perpage"), 0);
                    goodsPage.pageAll = JsonUtils.get(countMap.get("pageall"), 0);
                    goodsPage.pageNow = JsonUtils.get(countMap.get("pagenow"), 0);
                    goodsPage.paged = JsonUtils.get(countMap.get("paged"), true);
                }

            }
        }
    }

}
