package com.dalravik.tingting.util;

import android.content.Context;
import android.os.StatFs;

import com.dalravik.tingting.core.TTApplication;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Locale;

/**
 * 文件与存储空间。带 int type 的方法：type 1 表示 path 是完整路径，type 2 表示 path 是应用缓存目录
 * （图片缓存 "uil-images" 所在的目录）下的文件夹名。
 */
public class FileUtil {

	/** path 是缓存目录下的文件夹名 */
	private static final int TYPE_CACHE = 2;

	private static final long KB = 1024L;
	private static final long MB = KB * 1024L;
	private static final long GB = MB * 1024L;

	/**
	 * 删除一个文件
	 */
	public static void deleteFile(String path) {
		if (path != null) {
			new File(path).delete();
		}
	}

	/**
	 * 删除文件夹及其中的全部内容
	 */
	public static void deleteFolder(String path, int type) {
		File folder = resolve(path, type);
		deleteContents(folder);
		folder.delete();
	}

	/**
	 * 清空缓存：删除文件夹里的全部内容，文件夹本身保留
	 */
	public static void clearCache(String path, int type) {
		deleteContents(resolve(path, type));
	}

	/**
	 * 缓存占用的大小，例如 "12.3M"
	 */
	public static String getCacheSize(Context context, String path, int type) {
		return formatBytes(sizeOf(resolve(context, path, type)));
	}

	/**
	 * 文件夹占用的大小，例如 "12.3M"
	 */
	public static String getFolderSizeText(Context context, String path, int type) {
		return getCacheSize(context, path, type);
	}

	/**
	 * 文件夹占用的大小，单位 MB（与 getAvailableSpace 一起作为进度条的刻度）
	 */
	public static int getFolderSize(Context context, String path) {
		return (int) (sizeOf(new File(path)) / MB);
	}

	/**
	 * path 所在存储的剩余空间，单位 MB
	 */
	public static int getAvailableSpace(String path) {
		return (int) (availableBytes(path) / MB);
	}

	/**
	 * path 所在存储的剩余空间，例如 "1.25G"
	 */
	public static String getAvailableSpaceText(String path) {
		return formatBytes(availableBytes(path));
	}

	/**
	 * 同 getAvailableSpaceText
	 */
	public static String getAvailableSize(String path) {
		return getAvailableSpaceText(path);
	}

	/**
	 * path 所在存储的总空间，例如 "14.56G"
	 */
	public static String getTotalSize(String path) {
		if (!new File(path).exists()) {
			return formatBytes(0L);
		}
		StatFs statFs = new StatFs(path);
		return formatBytes(statFs.getBlockCountLong() * statFs.getBlockSizeLong());
	}

	/**
	 * 字节数的写法，例如 "512B"、"3.4K"、"12.3M"、"1.25G"
	 */
	public static String formatFileSize(int bytes) {
		return formatBytes(bytes);
	}

	/**
	 * 同 formatFileSize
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
