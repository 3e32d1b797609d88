package com.dalravik.tingting.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.dalravik.tingting.core.TTApplication;

/**
 * Screen size (pixels), read from the app context's DisplayMetrics.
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
	 * Same as getScreenWidth
	 */
	public static int getWidth() {
		return getScreenWidth();
	}

	/**
	 * Same as getScreenHeight
	 */
	public static int getHeight() {
		return getScreenHeight();
	}

	/**
	 * Height of the status bar; 0 when the system has no such dimension
	 */
	public static int getStatusBarHeight() {
		Resources resources = TTApplication.getAppContext().getResources();
		int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
	}
}
