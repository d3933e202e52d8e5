/*
 * Four public fields, firstUnit with firstFee and extraUnit with extraFee; no logic is attached.
 */
package unnamed;

import java.io.Serializable;

public class Express implements Serializable {
	public int firstUnit;
	public double firstFee;
	public int extraUnit;
	public double extraFee;
}
