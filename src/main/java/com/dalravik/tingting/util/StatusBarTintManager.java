package com.dalravik.tingting.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalravik.tingting.common.util.ScreenUtil;

/**
 * 状态栏着色：窗口设为半透明状态栏（API 19 起）后，在 DecorView 顶部放一个与状态栏等高的视图，
 * 用它的背景作为状态栏的颜色。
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
	 * 显示或隐藏状态栏着色
	 */
	public void setStatusBarTintEnabled(boolean enabled) {
		statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * 状态栏颜色（ARGB 值）
	 */
	public void setStatusBarTintColor(int color) {
		statusBarTintView.setBackgroundColor(color);
	}

	/**
	 * 状态栏背景（颜色或图片资源）
	 */
	public void setStatusBarTintResource(int resId) {
		statusBarTintView.setBackgroundResource(resId);
	}
}
