/*
 * Accepts any response map and extracts nothing from it.
 */
package unnamed;

import java.util.HashMap;

public class EmptyParser extends BaseParser {
	@Override
    protected void parse(HashMap<String, Object> map) {
		
		 
	}
}
