/*
 * A serializable record for one comment image and the details of its uploader.
 */
package unnamed;

import java.io.Serializable;

public class CommentImage implements Serializable {
	public String anonymous;
	public String userName;
	public long uploadTime;
	public String imageUrl;
}
