/*
 * Shows HomeMenuFragment's notify banner with the given animation and a message built from count,
 * then posts HomeMenuNotifyHideRunnable to hide it one second later.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.view.animation.AnimationSet;

import com.dalravik.tingting.R;

class HomeMenuNotifyRunnable implements Runnable {

	final HomeMenuFragment fragment;
	final AnimationSet animation;
	final int count;

	HomeMenuNotifyRunnable(HomeMenuFragment fragment, AnimationSet animation, int count) {
		this.fragment = fragment;
		this.animation = animation;
		this.count = count;
	}

	@Override
	public void run() {
		if (fragment.mNotifyLayout != null) {
			fragment.mNotifyLayout.setAnimation(animation);
			// Zero gets the fixed no-new-content text, while a count such as 5 fills the formatted
			// string.
			if (count == 0) {
				fragment.mNotifyTextView.setText(R.string.no_new_content);
			} else {
				fragment.mNotifyTextView.setText(fragment.activity.getString(
						R.string.home_notify_info, count));
			}
			fragment.mNotifyLayout.setVisibility(View.VISIBLE);
			// The delay is in milliseconds, so 1 * 1000 is one second.
			fragment.handler.postDelayed(new HomeMenuNotifyHideRunnable(this), 1 * 1000);
		}
	}
}
