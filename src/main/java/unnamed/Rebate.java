/*
 * A plain record of three string fields: uid, phone and role.
 */
package unnamed;

public class Rebate {
	public String uid;
	public String phone;
	public String role;
}
