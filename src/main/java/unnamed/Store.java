/*
 * A plain store record made of string fields, including address and region.
 */
package unnamed;

public class Store {
	public String id;
	public String owner;
	public String name;
	public String address;
	public String phone;
	public String region;
	public String zip;
	public String regionLoc;
}
