/*
 * A serializable ticket record. attrs starts empty, and product is null until assigned.
 * Serializing a ticket also serializes any attached Product.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ticket implements Serializable {
	public String id;
	public String uid;
	public String productId;
	public String orderId;
	public String number;
	public String password;
	public String useTime;
	public String status;
	public String multis;
	public String periodDate;
	public List<SpecAttr> attrs = new ArrayList<SpecAttr>();
	public Product product;
}
