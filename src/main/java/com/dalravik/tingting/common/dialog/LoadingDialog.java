package com.dalravik.tingting.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框：转圈进度和一行提示文字。
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	/**
	 * 创建但不显示
	 */
	public static LoadingDialog create(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		return dialog;
	}

	/**
	 * 创建并显示
	 */
	public static LoadingDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		LoadingDialog dialog = create(context, title, message, indeterminate, cancelable);
		dialog.show();
		return dialog;
	}
}
