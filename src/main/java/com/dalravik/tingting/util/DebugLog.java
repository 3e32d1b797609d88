package com.dalravik.tingting.util;

/**
 * 调试日志：与 LogUtil.debug 相同，只在 LogUtil 开启时输出
 */
public class DebugLog {

	public static void debug(String tag, String msg) {
		LogUtil.debug(tag, msg);
	}
}
