package com.dalravik.tingting.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. Must be called on the main thread.
 */
public class ToastUtil {

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Same as show
	 */
	public static void showToast(Context context, int resId) {
		show(context, resId);
	}

	/**
	 * Same as show
	 */
	public static void showToast(Context context, String text) {
		show(context, text);
	}
}
