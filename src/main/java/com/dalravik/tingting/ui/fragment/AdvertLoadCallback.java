package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.AdvertTask;

class AdvertLoadCallback extends AdvertTask {

	final HomeFragment fragment;

	AdvertLoadCallback(HomeFragment fragment, Context activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	protected void onServerException() {
		// On failure advertLoaded stays false, so HomeListRefreshRunnable will not send
		// MESSAGE_UPDATE. This sends it instead if home loading already finished.
		if (fragment.loadCompleted) {
			fragment.handler.obtainMessage(HomeFragment.MESSAGE_UPDATE).sendToTarget();
		}

	}

	@Override
	protected void onDataException(ErrorCodeResp errorCodeResp) {
		if (fragment.loadCompleted) {
			fragment.handler.obtainMessage(HomeFragment.MESSAGE_UPDATE).sendToTarget();
		}
	}

	@Override
	protected void onNoNetWorkException() {

		if (fragment.loadCompleted) {
			fragment.handler.obtainMessage(HomeFragment.MESSAGE_UPDATE).sendToTarget();
		}
	}

	@Override
	protected void onSuccess(AdvertResponse response) {
		// A null or empty map clears the stored adverts instead of keeping stale ones.
		if (response.advertMaps != null && response.advertMaps.size() > 0) {
			fragment.adverts = response.advertMaps;
			fragment.saveAdvertsToDb(response.advertMaps);
		} else {
			fragment.adverts = null;
			fragment.clearAdvertCache();
		}
		if (fragment.loadCompleted) {
			fragment.handler.obtainMessage(HomeFragment.MESSAGE_UPDATE).sendToTarget();
		}
		// Set after the check above. If home loading finishes later, HomeListRefreshRunnable sends
		// MESSAGE_UPDATE.
		fragment.advertLoaded = true;
	}
}
