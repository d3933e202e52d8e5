/*
 * Callbacks from the album popup: the chosen album name and the mask visibility.
 */
package unnamed;

public interface AlbumPopupListener {
	void onAlbumSelected(String albumName);

	void setMaskVisibility(int visibility);
}
