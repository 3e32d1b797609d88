/*
 * Handles share outcomes for the radio page.
 */
package com.dalravik.tingting.ui.activity.infopage;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class RadioShareListener implements UMShareListener {

	final RadioFrequencyDetailActivity activity;
	
	RadioShareListener(RadioFrequencyDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Cancel and error end silently.
	 */
	@Override
	public void onCancel(SHARE_MEDIA media) {
	}

	@Override
	public void onError(SHARE_MEDIA media, Throwable e) {
	}

	/**
	 * Success shows a toast through the application context and logs a share event labelled audio.
	 */
	@Override
	public void onResult(SHARE_MEDIA media) {
		ToastUtil.show(activity.getApplicationContext(), R.string.share_success);
		 EventTracker.getInstance().trackShare(activity, "audio");
	}

}
