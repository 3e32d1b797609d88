/*
 * Dialog listener that posts an empty EXIT_OK message to the handler given at construction,
 * whichever button index it receives.
 */
package com.dalravik.tingting.ui.activity.base;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * 确认退出的对话框监听器
 * */
final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final Handler handler;

	ExitDialogClickListener(final Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		handler.sendEmptyMessage(AbstractActivity.EXIT_OK);
	}
}
