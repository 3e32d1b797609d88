package com.dalravik.tingting.util;

import android.content.Context;
import android.os.StatFs;

import com.dalravik.tingting.core.TTApplication;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Locale;

/**
 * Files and storage space. Methods with an int type: type 1 means path is a full path, type 2 that
 * path is a folder name under the app's cache folder (the folder of the image cache "uil-images").
 */
public class FileUtil {

	/** path is a folder name under the cache folder */
	private static final int TYPE_CACHE = 2;

	private static final long KB = 1024L;
	private static final long MB = KB * 1024L;
	private static final long GB = MB * 1024L;

	/**
	 * Deletes a file
	 */
	public static void deleteFile(String path) {
		if (path != null) {
			new File(path).delete();
		}
	}

	/**
	 * Deletes a folder and all it holds
	 */
	public static void deleteFolder(String path, int type) {
		File folder = resolve(path, type);
		deleteContents(folder);
		folder.delete();
	}

	/**
	 * Clears a cache: deletes all the folder holds, keeping the folder
	 */
	public static void clearCache(String path, int type) {
		deleteContents(resolve(path, type));
	}

	/**
	 * The size of a cache, e.g. "12.3M"
	 */
	public static String getCacheSize(Context context, String path, int type) {
		return formatBytes(sizeOf(resolve(context, path, type)));
	}

	/**
	 * The size of a folder, e.g. "12.3M"
	 */
	public static String getFolderSizeText(Context context, String path, int type) {
		return getCacheSize(context, path, type);
	}

	/**
	 * The size of a folder in MB (a progress bar's scale, with getAvailableSpace)
	 */
	public static int getFolderSize(Context context, String path) {
		return (int) (sizeOf(new File(path)) / MB);
	}

	/**
	 * Free space of the storage path is on, in MB
	 */
	public static int getAvailableSpace(String path) {
		return (int) (availableBytes(path) / MB);
	}

	/**
	 * Free space of the storage path is on, e.g. "1.25G"
	 */
	public static String getAvailableSpaceText(String path) {
		return formatBytes(availableBytes(path));
	}

	/**
	 * Same as getAvailableSpaceText
	 */
	public static String getAvailableSize(String path) {
		return getAvailableSpaceText(path);
	}

	/**
	 * Total space of the storage path is on, e.g. "14.56G"
	 */
	public static String getTotalSize(String path) {
		if (!new File(path).exists()) {
			return formatBytes(0L);
		}
		StatFs statFs = new StatFs(path);
		return formatBytes(statFs.getBlockCountLong() * statFs.getBlockSizeLong());
	}

	/**
	 * A byte count as text, e.g. "512B", "3.4K", "12.3M", "1.25G"
	 */
	public static String formatFileSize(int bytes) {
		return formatBytes(bytes);
	}

	/**
	 * Same as formatFileSize
	 */
	public static String formatSize(int bytes) {
		return formatBytes(bytes);
	}

	private static File resolve(String path, int type) {
		return resolve(TTApplication.getAppContext(), path, type);
	}

	private static File resolve(Context context, String path, int type) {
		if (type == TYPE_CACHE) {
			return new File(StorageUtils.getCacheDirectory(context), path);
		}
		return new File(path);
	}

	private static void deleteContents(File folder) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteContents(file);
			}
			file.delete();
		}
	}

	/**
	 * Size of a file, or of everything under a folder, in bytes.
	 */
	private static long sizeOf(File file) {
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0L;
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static long availableBytes(String path) {
		if (!new File(path).exists()) {
			return 0L;
		}
		return new StatFs(path).getAvailableBytes();
	}

	private static String formatBytes(long bytes) {
		if (bytes < KB) {
			return bytes + "B";
		}
		if (bytes < MB) {
			return String.format(Locale.CHINA, "%.1fK", bytes / (double) KB);
		}
		if (bytes < GB) {
			return String.format(Locale.CHINA, "%.1fM", bytes / (double) MB);
		}
		return String.format(Locale.CHINA, "%.2fG", bytes / (double) GB);
	}
}
