/*
 * Each timer tick posts MSG_UPDATE_CLOCK to the activity's handler, so the clock text is set on
 * the UI thread.
 */
package com.dalravik.tingting.lockscreen;

import java.util.TimerTask;

/**
 * 时间片更新，show current time
 * 
 */
class ClockTask extends TimerTask {
	final LockScreenActivity activity;

	ClockTask(LockScreenActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		activity.handler.sendEmptyMessage(LockScreenActivity.MSG_UPDATE_CLOCK);
	}
}
