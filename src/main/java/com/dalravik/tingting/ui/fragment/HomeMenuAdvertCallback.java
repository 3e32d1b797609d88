/*
 * Advert request callback for HomeMenuFragment. It follows AdvertLoadCallback, with isLoading and
 * isAdvertLoading in place of loadCompleted and advertLoaded. A non-empty advert map is stored and
 * saved, and a null or empty one clears advertList and the channel cache. Every outcome sends
 * MESSAGE_UPDATE when isLoading is already true, and only success sets isAdvertLoading.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.AdvertTask;

class HomeMenuAdvertCallback extends AdvertTask {

	final HomeMenuFragment fragment;

	HomeMenuAdvertCallback(HomeMenuFragment fragment, Context activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	protected void onServerException() {
		// isAdvertLoading stays false on failure. MESSAGE_UPDATE is sent here only if the main
		// load already finished.
		if (fragment.isLoading) {
			fragment.handler.obtainMessage(HomeMenuFragment.MESSAGE_UPDATE)
					.sendToTarget();
		}

	}

	@Override
	protected void onDataException(ErrorCodeResp errorCodeResp) {
		if (fragment.isLoading) {
			fragment.handler.obtainMessage(HomeMenuFragment.MESSAGE_UPDATE)
					.sendToTarget();
		}
	}

	@Override
	protected void onNoNetWorkException() {

		if (fragment.isLoading) {
			fragment.handler.obtainMessage(HomeMenuFragment.MESSAGE_UPDATE)
					.sendToTarget();
		}
	}

	@Override
	protected void onSuccess(AdvertResponse response) {
		if (response.advertMaps != null && response.advertMaps.size() > 0) {
			fragment.advertList = response.advertMaps;
			fragment.saveAdverts(response.advertMaps);
		} else {
			fragment.advertList = null;
			fragment.clearChannelCache();
		}
		if (fragment.isLoading) {
			fragment.handler.obtainMessage(HomeMenuFragment.MESSAGE_UPDATE)
					.sendToTarget();
		}
		// Set last, so the isLoading check above runs before adverts are marked as done.
		fragment.isAdvertLoading = true;
	}
}
