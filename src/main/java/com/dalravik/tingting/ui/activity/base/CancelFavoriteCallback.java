/*
 * Handles a finished cancel-all-favorites task by casting its result to CancelFavoriteResponse and
 * having the activity resync its collected data.
 */
package com.dalravik.tingting.ui.activity.base;

import android.content.Context;

import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.task.CancelAllFavoritesTask;

class CancelFavoriteCallback extends CancelAllFavoritesTask {
	final AbstractActivity activity;

	CancelFavoriteCallback(AbstractActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object o) {
		handleResponse((CancelFavoriteResponse) o);
	}

	/**
	 * resp and resp.data must be non-null because succ is read; the resync runs whatever value
	 * succ holds.
	 */
	protected void handleResponse(CancelFavoriteResponse resp) {
		if (resp.data.succ != 1) {
		}
		activity.syncCollectData();
	}
}
