/*
 * A plain pair of public fields, a city id and a city name.
 */
package unnamed;

public class City {
	public String cityId;
	public String cityName;
}
