/*
 * A serializable spec attribute with a price and a binding flag.
 */
package unnamed;

import java.io.Serializable;

public class SpecAttr implements Serializable {
	public String id;
	public String catId;
	public String name;
	public double price;
	public boolean binding;
}
