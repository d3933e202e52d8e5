/*
 * A serializable deal record made of public fields. images has no initial list and stays null
 * until assigned, and the boxed favorite may also be null, so readers must check both.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
	public String id;
	public String name;
	public String title;
	public String description;
	public List<String> images;
	public String flag;
	public double price;
	public double nowPrice;
	/** Boxed: TicketListParser assigns the response value without unboxing it. */
	public Boolean favorite;
	public String img;
	public String intro;
	public String sellerName;
	public String sellerPhone;
	public String sellerAddress;
	public String type;
	public long overTime;
	public long timeRemain;
	public String gDistance;
	public int surplus;
	public String isCountdown;
}
