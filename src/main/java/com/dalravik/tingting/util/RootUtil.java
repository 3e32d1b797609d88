/*
 * Guesses whether the device is rooted by checking five system directories for an su file, and
 * caches the answer in a static field for later calls.
 */
package com.dalravik.tingting.util;

import java.io.File;

public class RootUtil {// 通过查找 su 文件判断是否 root，结果会缓存

	private static final int UNKNOWN = -1;
	private static final int NOT_ROOTED = 0;
	private static final int ROOTED = 1;
	private static int rootState = UNKNOWN;

	public static boolean isRooted() {
		if (rootState == ROOTED)
			return true;
		else if (rootState == NOT_ROOTED)
			return false;

		String suPaths[] = { "/system/bin/", "/system/xbin/", "/system/sbin/",
				"/sbin/", "/vendor/bin/" };
		try {
			for (int i = 0; i < suPaths.length; i++) {
				File file = new File(suPaths[i] + "su");
				if (file != null && file.exists()) {
					rootState = ROOTED;
					return true;
				}
			}
		} catch (Exception e) {
		}
		// Reached when no su file is found or when the checks threw, since the exception is
		// swallowed.
		rootState = NOT_ROOTED;
		return false;

	}
}
