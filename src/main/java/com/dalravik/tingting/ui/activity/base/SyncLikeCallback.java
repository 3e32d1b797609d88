/*
 * Handles a finished like-sync task by casting its result to SyncLikeResponse and passing it on to
 * SyncLikeTask's own onSuccess.
 */
package com.dalravik.tingting.ui.activity.base;

import android.content.Context;

import com.dalravik.tingting.response.SyncLikeResponse;
import com.dalravik.tingting.task.SyncLikeTask;

class SyncLikeCallback extends SyncLikeTask {
	final AbstractActivity activity;

	SyncLikeCallback(AbstractActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object o) {
		handleResponse((SyncLikeResponse) o);
	}

	/**
	 * resp.data must be non-null, because succ is read after the base handling.
	 */
	protected void handleResponse(SyncLikeResponse resp) {
		super.onSuccess(resp);
		if (resp.data.succ == 1) {
		}
	}
}
