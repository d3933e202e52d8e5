/*
 * A plain goods record. specs starts as an empty list, so callers can append to it without a null
 * check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Goods {
	public String id;
	public double nowPrice;
	public String flag;
	public String sellerId;
	public String imgUrl;
	public int num;
	public double weight;
	public String weightUnit;
	public int onceMin;
	public String type;
	public int onceMax;
	public int surplus;
	public List<GoodsSpec> specs = new ArrayList<GoodsSpec>();
}
