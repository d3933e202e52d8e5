/*
 * A goods specification; attrs starts as an empty list, and required is a plain flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpec {
	public String id;
	public String productId;
	public String name;
	public boolean required;
	public List<SpecAttr> attrs = new ArrayList<SpecAttr>();
}
