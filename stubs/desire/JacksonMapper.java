/*
 * Stand-in for the JSON helper of an outside library that no registry serves: Jackson reads the
 * text into nested HashMaps, ArrayLists, Strings, Integers/Longs/Doubles and Booleans.
 */
package desire;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;

public class JacksonMapper {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	@SuppressWarnings("unchecked")
	public static HashMap<String, Object> json2HashMap(String json) {
		try {
			return MAPPER.readValue(json, HashMap.class);
		} catch (IOException e) {
			return new HashMap<String, Object>();
		}
	}
}
