/*
 * Share callback for the program detail screen. Only a completed share is recorded, through
 * EventTracker with the label privateRadio; cancelled and failed shares are ignored.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import com.dalravik.tingting.analytics.EventTracker;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {

	final ProgramByRadioDetailActivity activity;

	ShareResultListener(ProgramByRadioDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		//分享记录
	    EventTracker.getInstance().trackShare(activity, "privateRadio");
	}
}
