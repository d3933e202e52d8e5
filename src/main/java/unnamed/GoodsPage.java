/*
 * One page of a paged goods listing with its counters; goods starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GoodsPage {
	public List<Goods> goods = new ArrayList<Goods>();
	public int total;
	public int perPage;
	public int pageAll;
	public int pageNow;
	public boolean paged;
}
