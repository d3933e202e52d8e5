/*
 * A plain holder for a member's contact fields and two boolean settings.
 */
package unnamed;

public class UserInfo {
	public String qq;
	public String phone;
	public boolean closeMail;
	public boolean cartOpen;
}
