/*
 * Timer task that opens home; showSplashAd schedules it one second after deciding not to show an
 * advert.
 */
package com.dalravik.tingting.ui.activity;

import java.util.TimerTask;

class SplashHomeTimerTask extends TimerTask {

	final SplashActivity activity;

	SplashHomeTimerTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goToHome();
	}
}
