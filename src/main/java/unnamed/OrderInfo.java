/*
 * A serializable order reference that holds only an id.
 */
package unnamed;

import java.io.Serializable;

public class OrderInfo implements Serializable {
	public String id;
}
