package com.dalravik.tingting.common.util;

import android.content.Context;

/**
 * dp、sp 与像素之间的换算。
 */
public class DensityUtil {

	/**
	 * dp 转像素，四舍五入
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 同 dip2px
	 */
	public static int dp2px(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	/**
	 * 同 dip2px
	 */
	public static int dipToPx(Context context, int dipValue) {
		return dip2px(context, dipValue);
	}

	/**
	 * 同 dip2px
	 */
	public static int dpToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	/**
	 * sp 转像素，四舍五入
	 */
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * dp 转像素，不取整
	 */
	public static float toPixels(Context context, float dpValue) {
		return dpValue * context.getResources().getDisplayMetrics().density;
	}

	/**
	 * 像素转 sp，不取整
	 */
	public static float toFontSize(Context context, float pxValue) {
		return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
	}
}
