package com.dalravik.tingting.util;

/**
 * Debug log: as LogUtil.debug, written only when LogUtil is on
 */
public class DebugLog {

	public static void debug(String tag, String msg) {
		LogUtil.debug(tag, msg);
	}
}
