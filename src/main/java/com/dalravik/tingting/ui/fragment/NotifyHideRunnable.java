/*
 * Hides HomeFragment's notify banner. NotifyShowRunnable posts this with a one-second delay.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

class NotifyHideRunnable implements Runnable {

	final NotifyShowRunnable runnable;

	NotifyHideRunnable(NotifyShowRunnable showRunnable) {
		runnable = showRunnable;
	}

	@Override
	public void run() {
		runnable.fragment.mNotifyLayout.setVisibility(View.GONE);
	}
}
