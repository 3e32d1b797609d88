/*
 * Ends the 3-second advert display: if the advert was tapped, only the splash finishes; otherwise
 * it goes home.
 */
package com.dalravik.tingting.ui.activity;

import java.util.TimerTask;

class SplashExitTimerTask extends TimerTask {

	final SplashActivity activity;

	SplashExitTimerTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.advertClicked) {
			activity.finish();
		} else {
			activity.goToHome();
		}
	}
}
