package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time ascending, so the oldest comes first; equal times compare as
 * 0.
 */
class FileModifiedComparator implements Comparator
{
	public int compareModified(File file1, File file2) 
	{
		return (file1.lastModified() > file2.lastModified()) ? 1 : ((file1.lastModified() == file2.lastModified()) ? 0 : -1);
	}

	@Override
	public int compare(Object o1, Object o2) 
	{
		File file1 = (File)o1;
		File file2 = (File)o2;
		return compareModified(file1, file2);
	}
}
