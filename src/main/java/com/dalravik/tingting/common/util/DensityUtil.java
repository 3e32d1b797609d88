package com.dalravik.tingting.common.util;

import android.content.Context;

/**
 * Conversions between dp, sp and pixels.
 */
public class DensityUtil {

	/**
	 * dp to pixels, rounded
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Same as dip2px
	 */
	public static int dp2px(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	/**
	 * Same as dip2px
	 */
	public static int dipToPx(Context context, int dipValue) {
		return dip2px(context, dipValue);
	}

	/**
	 * Same as dip2px
	 */
	public static int dpToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	/**
	 * sp to pixels, rounded
	 */
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * dp to pixels, not rounded
	 */
	public static float toPixels(Context context, float dpValue) {
		return dpValue * context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Pixels to sp, not rounded
	 */
	public static float toFontSize(Context context, float pxValue) {
		return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
	}
}
