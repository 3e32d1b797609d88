/*
 * Handles the recommendation request for HomeFragment. On success it drops the old recommendations
 * from the fragment and from HomeDataCache for the current homeType. When data is present, it
 * stores the label name and the list in both places. Failures do nothing, leaving flags and views
 * unchanged.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.account.HomeDataCache;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.RecommendResponse;
import com.dalravik.tingting.task.RecommendTask;

class RecommendLoadCallback extends RecommendTask {

	final HomeFragment fragment;

	RecommendLoadCallback(HomeFragment fragment, Context activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(RecommendResponse response) {
		super.onSuccess(response);
		// Cleared before the null check, so a response without data leaves no recommendations at
		// all.
		fragment.recommendInfos = null;
		HomeDataCache.getInstance()
				.clearRecommends(fragment.homeType);
		if (response.data != null) {
			fragment.listKey = response.data.recommend_label_name;
			fragment.recommendInfos = response.data.recommend_list;
			HomeDataCache.getInstance()
					.addRecommends(fragment.homeType,
							fragment.recommendInfos);
			// MESSAGE_UPDATE is sent only once adverts and home data are both ready. If either is
			// still loading, its own callback sends it.
			if (fragment.advertLoaded
					&& fragment.loadCompleted) {
				fragment.handler.obtainMessage(HomeFragment.MESSAGE_UPDATE)
						.sendToTarget();
			}
		}
	}

	@Override
	protected void onServerException() {

	}

	@Override
	protected void onDataException(
			ErrorCodeResp errorCodeResp) {

	}

	@Override
	protected void onNoNetWorkException() {

	}
}
