package com.dalravik.tingting.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalravik.tingting.common.util.ScreenUtil;

/**
 * Status bar tint: with the window's status bar translucent (API 19 on), a view as high as the
 * status bar is put at the top of the DecorView, and its background is the status bar's colour.
 */
public class StatusBarTintManager {

	private final View statusBarTintView;

	public StatusBarTintManager(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		statusBarTintView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight());
		params.gravity = Gravity.TOP;
		statusBarTintView.setLayoutParams(params);
		statusBarTintView.setVisibility(View.GONE);
		decorView.addView(statusBarTintView);
	}

	/**
	 * Shows or hides the status bar tint
	 */
	public void setStatusBarTintEnabled(boolean enabled) {
		statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * The status bar's colour (ARGB)
	 */
	public void setStatusBarTintColor(int color) {
		statusBarTintView.setBackgroundColor(color);
	}

	/**
	 * The status bar's background (a colour or drawable resource)
	 */
	public void setStatusBarTintResource(int resId) {
		statusBarTintView.setBackgroundResource(resId);
	}
}
