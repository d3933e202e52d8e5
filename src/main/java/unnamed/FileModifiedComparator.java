/*
 * Orders files by last-modified time, oldest first, so a sort puts the oldest files at the front.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File>
{
	@Override
	public int compare(File file1, File file2) 
	{
		return (file1.lastModified() > file2.lastModified()) ? 1 : ((file1.lastModified() == file2.lastModified()) ? 0 : -1);
	}
}
