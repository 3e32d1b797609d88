package com.dalravik.tingting.ui.activity.privateradio;

import com.dalravik.tingting.analytics.EventTracker;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Only a completed share is tracked, under the label privateRadio. Cancel and error are ignored.
 */
class ShareResultListener implements UMShareListener {

	final ProgramByRadioDetailActivity activity;

	ShareResultListener(ProgramByRadioDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0) {
	}

	@Override
	public void onError(SHARE_MEDIA arg0, Throwable arg1) {
	}

	@Override
	public void onResult(SHARE_MEDIA arg0) {
		//分享记录
	    EventTracker.getInstance().trackShare(activity, "privateRadio");
	}
}
