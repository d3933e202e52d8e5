package unnamed;

/**
 * Called from a cell's box; the adapter does not store the choice itself.
 */
public interface PicGridListener {
	/**
	 * The picture now selected, or "" when the selection was cleared.
	 */
	void onPicSelected(String path);
}
