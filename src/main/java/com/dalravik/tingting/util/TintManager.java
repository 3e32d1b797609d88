package com.dalravik.tingting.util;

import android.app.Activity;

/**
 * 页面基类使用的状态栏着色，与 StatusBarTintManager 相同。
 */
public class TintManager extends StatusBarTintManager {

	public TintManager(Activity activity) {
		super(activity);
	}
}
