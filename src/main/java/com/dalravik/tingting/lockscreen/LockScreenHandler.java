package com.dalravik.tingting.lockscreen;

import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.util.TimeUtils;

class LockScreenHandler extends Handler {
	final LockScreenActivity activity;

	LockScreenHandler(LockScreenActivity lockscreenactivity) {
		super();
		activity = lockscreenactivity;
	}

	/**
	 * MODE_PLAY closes the lock screen and MODE_PAUSE redraws the current time. Any other code is
	 * ignored.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case LockScreenActivity.MODE_PLAY:
			activity.finish();
			break;
		case LockScreenActivity.MODE_PAUSE:
			activity.timeView.setText(TimeUtils.getCurrentTime());
			break;
		}
	}
}
