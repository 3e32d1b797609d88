/*
 * Background task that reports a push click to the server under the given request id. When the
 * report fails or is only partly accepted, it saves the id in AppPrefs as an open task id.
 */
package com.dalravik.tingting.receiver;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PushRecordResponse;
import com.dalravik.tingting.task.PushRecordOpenSecondaryTask;
import com.dalravik.tingting.util.LogUtil;

final class PushClickCommitCallback extends PushRecordOpenSecondaryTask {

	final int requestId;

	PushClickCommitCallback(Context context, int requestId) {
		super(context);
		this.requestId = requestId;

	}

	@Override
	protected void onSuccess(Object result) {
		handleCommitResponse((PushRecordResponse) result);
	}

	protected void handleCommitResponse(final PushRecordResponse response) {

		LogUtil.debug("Push commit click notice success");

		// A partial result counts as failure, so total 3 with succ 2 saves the id while 3 and 3
		// does not; a null data block saves nothing.
		if (response.data != null && response.data.total != response.data.succ) {
			AppPrefs.addOpenTaskId(String.valueOf(requestId));
		}
	}


	@Override
	protected void onDataException(final ErrorCodeResp response) {
		// 本地保存到点击的数据
		AppPrefs.addOpenTaskId(String.valueOf(requestId));
	}

	/**
	 * Network and server failures take the same path as a data error, so the id is stored locally.
	 */
	@Override
	protected void onNoNetWorkException() {
		AppPrefs.addOpenTaskId(String.valueOf(requestId));
	}

	@Override
	protected void onServerException() {
		AppPrefs.addOpenTaskId(String.valueOf(requestId));
	}

}
