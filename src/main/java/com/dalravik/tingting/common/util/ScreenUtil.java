package com.dalravik.tingting.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.dalravik.tingting.core.TTApplication;

/**
 * 屏幕尺寸（像素），从应用上下文的 DisplayMetrics 读取。
 */
public class ScreenUtil {

	private static DisplayMetrics getMetrics() {
		return TTApplication.getAppContext().getResources().getDisplayMetrics();
	}

	public static int getScreenWidth() {
		return getMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return getMetrics().heightPixels;
	}

	/**
	 * 同 getScreenWidth
	 */
	public static int getWidth() {
		return getScreenWidth();
	}

	/**
	 * 同 getScreenHeight
	 */
	public static int getHeight() {
		return getScreenHeight();
	}

	/**
	 * 系统状态栏高度；系统没有该尺寸时为 0
	 */
	public static int getStatusBarHeight() {
		Resources resources = TTApplication.getAppContext().getResources();
		int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
	}
}
