/*
 * A serializable type that declares no fields or methods.
 */
package unnamed;

import java.io.Serializable;

public class Consignee implements Serializable {
}
