/*
 * A serializable category node holding counts and an update time. Its children start as an empty
 * list, so categories can form a tree.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable {
	public String id;
	public String parent;
	public String name;
	public String flag;
	public String icon;
	public int oslCount;
	public int proCount;
	public long upsTime;
	public List<Category> children = new ArrayList<Category>();
}
