/*
 * Sets the like flag that goToNextScreen reads. A response with is_show 1 clears it, which opens
 * the like survey; any other value, a null response or no network sets it, and the survey is
 * skipped.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.ShowLikeResponse;

class SplashShowLikeTask extends com.dalravik.tingting.task.ShowLikeTask {

	final SplashActivity activity;
	
	SplashShowLikeTask(SplashActivity activity, Context context, boolean showLoading){
		super(context, showLoading);
		this.activity = activity;
	}
	@Override
	protected void onSuccess(Object responseObject) {
		applyShowLike((ShowLikeResponse)responseObject);
	}

	@Override
	protected void onNoNetWorkException() {
		AppPrefs.setLike(true);
	}
	
	protected void applyShowLike(ShowLikeResponse response){
		super.onSuccess(response);
		if(null != response){
			if(1 == response.data.is_show){
				AppPrefs.setLike(false);
			}else{
				AppPrefs.setLike(true);
			}
			
		}else{
			AppPrefs.setLike(true);
		}
	}

}
