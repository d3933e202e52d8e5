/*
 * Trims the image cache directory on external storage once, when an instance is constructed. The
 * sizes of the .jpg entries are summed. If the total exceeds 10 MB, or free space is under 10 MB,
 * the entries are sorted oldest first and about 40 percent of them are removed, with only .jpg
 * files deleted.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import desire.Util;

import java.io.File;
import java.util.Arrays;

public class ImageCacheManager {
	private static final int  DEFAULT_SDCARD_RESERVATION_MIN_MBYTES = 10; //默认最低保留内存 10M
	private static final int  DEFAULT_MAX_DIRECTORY_BYTES = (10 * 1024 * 1024); //默认最大使用空间 10M
	private static final int  PERCENT_MAX_DIRECTORY_DELETED = 40; //当遇到最大空间或存储扣最低保留空间时，删除图片的百分比 40%
	
	public ImageCacheManager() {
		trimImageCache(getCachePath());
	}
	
	/**
	 * 删除缓存图片
	 */
	private boolean trimImageCache(String path) {
		boolean result = false;
		File dir = new File(path);
		File [] files = dir.listFiles();
		if( files == null ) {
			result = true;
		}else {
			if ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
				int dirSize = 0;
				for( int i = 0 ; i < files.length ; i++) {
					if( files[i].getName().contains(".jpg")) {
						dirSize += files[i].length();
					}
				}
				//判断目录文件总大小 和 sdcard空闲空间
				if( dirSize > DEFAULT_MAX_DIRECTORY_BYTES || DEFAULT_SDCARD_RESERVATION_MIN_MBYTES > getSdcardAvailableMb() ) {
					// Example: 20 entries give (int)(0.4 * 20 + 1) = 9 removals, and the +1 makes
					// even a single entry give one.
					int removeCount = (int)((double)PERCENT_MAX_DIRECTORY_DELETED / 100 * files.length + 1 );
					Arrays.sort(files, new FileModifiedComparator());
					
					for( int i = 0 ; i < removeCount && i < files.length ; i++) {
						// Non-.jpg entries among the oldest still use up a slot in removeCount
						// without being deleted.
						if( files[i].getName().contains(".jpg")) {
							files[i].delete();
						}
					}
				} 
				// Returns true only when free space is above the reserve after trimming, or when
				// the directory cannot be listed.
				if( getSdcardAvailableMb() > DEFAULT_SDCARD_RESERVATION_MIN_MBYTES ) {
					result = true;
				}
			}
		}
		return result;
	}

	
	/**
	 * 获取SD卡可用空间大小（MB）
	 */
	private int getSdcardAvailableMb() {
		Util.getInstance().hasSDCard();
		
		int mbytes = 0;	
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
        
        double availableBlocks = stat.getAvailableBlocks(); 
        double blockSize = stat.getBlockSize(); 
        
        // Free bytes are divided by 1024 * 1024 and truncated, so 15.7 MB of free blocks gives 15.
        double availSize = (availableBlocks *blockSize)/(double)(1024*1024);
        
        mbytes = (int)(availSize);
        
		return mbytes;
	}
	
	/**
	 * 获取SD卡根目录
	 */
	private String getSdcardRoot() {
		File sddir = null;
		if ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			sddir = Environment.getExternalStorageDirectory();
		}
		return sddir != null ? sddir.toString() : "";
	}

	/**
	 * 获取图片缓存路径
	 */
	public String getCachePath() {
		// When storage is not mounted, the root is empty and the path begins directly with the
		// separator.
		return getSdcardRoot()+File.separator+"tttuangou"+File.separator+"ImgCach";
	}
}
