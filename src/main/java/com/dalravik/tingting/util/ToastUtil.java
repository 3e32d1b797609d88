package com.dalravik.tingting.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间显示的提示。必须在主线程调用。
 */
public class ToastUtil {

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 同 show
	 */
	public static void showToast(Context context, int resId) {
		show(context, resId);
	}

	/**
	 * 同 show
	 */
	public static void showToast(Context context, String text) {
		show(context, text);
	}
}
