package com.dalravik.tingting.ui.activity;

import android.view.animation.Animation;

/**
 * Listener of the splash fade-in. The splash flow is driven from onResume and the load tasks, not
 * by the animation, so none of its events calls back into the activity.
 */
class SplashAnimationListener implements Animation.AnimationListener {

	final SplashActivity activity;

	SplashAnimationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
