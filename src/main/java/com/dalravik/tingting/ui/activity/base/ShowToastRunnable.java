/*
 * Shows the message as a toast through ToastUtil; unlike the dialog runnables, it runs even while
 * the activity is finishing.
 */
package com.dalravik.tingting.ui.activity.base;

import com.dalravik.tingting.util.ToastUtil;

class ShowToastRunnable implements Runnable {
	final AbstractActivity activity;
	final String message;

	ShowToastRunnable(AbstractActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.show(activity, message);
	}
}
