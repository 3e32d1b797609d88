package com.dalravik.tingting.lockscreen;

import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.util.TimeUtils;

class LockScreenHandler extends Handler {
	final LockScreenActivity activity;

	LockScreenHandler(LockScreenActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * MSG_CLOSE closes the lock screen and MSG_UPDATE_CLOCK redraws the current time. Any other code is
	 * ignored.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case LockScreenActivity.MSG_CLOSE:
			activity.finish();
			break;
		case LockScreenActivity.MSG_UPDATE_CLOCK:
			activity.timeView.setText(TimeUtils.getCurrentTime());
			break;
		}
	}
}
