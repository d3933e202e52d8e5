/*
 * One page of a paged store listing with its counters; stores starts as an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StorePage {
	public List<Store> stores = new ArrayList<Store>();
	public int total;
	public int perPage;
	public int pageAll;
	public int pageNow;
	public boolean paged;
}
