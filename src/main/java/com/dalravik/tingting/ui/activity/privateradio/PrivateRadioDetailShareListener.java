/*
 * Share listener for the private radio detail screen. Only a completed share is reported, as a
 * share event tagged privateRadio. Errors and cancellations are ignored.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import com.dalravik.tingting.analytics.EventTracker;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class PrivateRadioDetailShareListener implements UMShareListener {
	
	final PrivateRadioDetailActivity activity;

	PrivateRadioDetailShareListener(PrivateRadioDetailActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		 EventTracker.getInstance().trackShare(activity, "privateRadio");	
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		
	}
}
