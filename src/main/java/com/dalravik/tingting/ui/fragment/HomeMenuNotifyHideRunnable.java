/*
 * Hides HomeMenuFragment's notify banner once HomeMenuNotifyRunnable has shown it, and skips a
 * null layout.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

class HomeMenuNotifyHideRunnable implements Runnable {
	final HomeMenuNotifyRunnable runnable;

	HomeMenuNotifyHideRunnable(
			HomeMenuNotifyRunnable notifyRunnable) {
		runnable = notifyRunnable;
	}

	@Override
	public void run() {
		
		if (null!=runnable.fragment.mNotifyLayout) {
			runnable.fragment.mNotifyLayout.setVisibility(View.GONE);
		}
	}
}
