/*
 * Turns a decoded response map into a tree of Category objects held in categories. parse walks
 * data.list and calls parseCategory on each entry. parseCategory recurses into sublogs and
 * prepends a synthetic 'all' child whose count is the sum of its children. parse then builds a
 * top-level aggregate with id "0", and mode decides how many entries are read and where that
 * aggregate goes. Results are only ever appended, so a second parse on the same instance adds to
 * the list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryParser extends BaseParser implements Serializable{
	
	/**
	 * 0 reads every entry and puts the aggregate first; 1 reads at most 15 entries and puts it
	 * last; any other value reads every entry and adds no aggregate.
	 */
	public int mode = 0; 
	
    public List<Category> categories = new ArrayList<Category>();
    
    public CategoryParser(int mode){
    	this.mode = mode;
    }

    /**
     * Builds one node and its subtree. oslcount and procount must be numeric strings: a non-String
     * value fails the cast, and Integer.parseInt throws on null or non-digit text.
     */
    private Category parseCategory(HashMap<String, Object> map) {

        Category category = new Category();
        category.id = (String) map.get("id");
        category.parent = (String) map.get("parent");
        category.name = (String) map.get("name");
        category.flag = (String) map.get("flag");
        category.icon = JsonUtils.get(map.get("icon-raw"), "");
        category.oslCount = Integer.parseInt((String) map.get("oslcount"));
        category.proCount = Integer.parseInt((String) map.get("procount"));
        category.upsTime = JsonUtils.get(map.get("upstime"), 0L);

        category.children = new ArrayList<Category>();
        // A node gets children only when sublogs is a list; otherwise children stays empty and the
        // node keeps its own oslcount.
        if (map.containsKey("sublogs") && (map.get("sublogs") instanceof ArrayList)) {
            int oslCount = 0;
            ArrayList<HashMap<String, Object>> listMaps = (ArrayList<HashMap<String, Object>>) map
                    .get("sublogs");
            for (int i = 0; i < listMaps.size(); i++) {
                Category subCategory = parseCategory(listMaps.get(i));
                if (category != null) {
                    category.children.add(subCategory);
                }
                // Each child's oslCount is already final here, because the recursive call has
                // replaced it with its own children's sum whenever it had sublogs.
                oslCount += subCategory.oslCount;
            }

            // 全部
            Category subCategory = new Category();
            subCategory.id = category.id;
            subCategory.name = "全部";
            subCategory.oslCount = oslCount;
            subCategory.children = new ArrayList<Category>();

            // The node's own oslcount is discarded in favour of the sum. For children counting 3
            // and 5, both the index-0 entry, which shares the node's id, and the node end up
            // holding 8.
            category.oslCount = oslCount;
            category.children.add(0, subCategory);
        }

        return category;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parse(HashMap<String, Object> map) {
        if (map.containsKey("data") && (map.get("data") instanceof HashMap)) {
            HashMap<String, Object> dataMap = (HashMap<String, Object>) map.get("data");
            if (dataMap != null && dataMap.size() >= 1 &&
                    dataMap.containsKey("list") && dataMap.get("list") instanceof ArrayList) {

                int oslCount = 0;
                ArrayList<HashMap<String, Object>> listMaps = (ArrayList<HashMap<String, Object>>) dataMap
                        .get("list");

                // In mode 1, a list of 20 gives 15, a list of 16 gives 15, and a list of 10 gives
                // 10.
                int limit = listMaps.size();
                if(mode==1)
                limit = listMaps.size()<16?listMaps.size():15;
                
                for (int i = 0; i < limit; i++) {
                    Category category = parseCategory(listMaps.get(i));
                    if (category != null) {
                        categories.add(category);
                    }
                    oslCount += category.oslCount;
                }

                // 全部分类
                Category category = new Category();
                category.id = "0";
                category.name = "全部分类";
                category.oslCount = oslCount;
                category.children = new ArrayList<Category>();
                
                
                switch (mode) {
				case 0:
					  categories.add(0, category);
					break;
				case 1:
					categories.add(category);
					break;
				default:
					break;
				}
                
              

            }
        }
    }

}
