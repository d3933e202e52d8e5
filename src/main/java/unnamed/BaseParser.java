package unnamed;

import java.util.HashMap;

/**
 * Fills a parser's fields from a response, given as the map AppUtils.jsonToHashMap makes.
 */
public abstract class BaseParser {
	/**
	 * Protected: callable only from subclasses and classes in this package.
	 */
	protected abstract void parse(HashMap<String, Object> map);
}
