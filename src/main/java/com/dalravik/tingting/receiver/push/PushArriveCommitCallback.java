/*
 * Background task that reports the arrival of a push under its record id. When the report fails or
 * is only partly accepted, it saves the id in AppPrefs as an arrive task id.
 */
package com.dalravik.tingting.receiver.push;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PushRecordResponse;
import com.dalravik.tingting.task.PushRecordOpenTask;
import com.dalravik.tingting.util.LogUtil;

final class PushArriveCommitCallback extends PushRecordOpenTask {

	final int recordId;

	PushArriveCommitCallback(Context context, int recordId) {
		super(context);

		this.recordId = recordId;
	}

	@Override
	protected void onSuccess(Object result) {
		handleCommitResponse((PushRecordResponse) result);
	}

	protected void handleCommitResponse(final PushRecordResponse response) {

		LogUtil.debug("Push commit arrice notice success");
		// For example, total 5 with succ 4 keeps the record id and total 5 with succ 5 keeps
		// nothing; a null data block is treated as success.
		if (response.data != null && response.data.total != response.data.succ) {
			AppPrefs.addArriveTaskId(String.valueOf(recordId));
		}

	}


	@Override
	protected void onDataException(final ErrorCodeResp response) {
		// 本地保存推送到达的数据
		AppPrefs.addArriveTaskId(String.valueOf(recordId));
	}

	/**
	 * No network and server errors are handled like a data error, so the record id is saved for
	 * arrival.
	 */
	@Override
	protected void onNoNetWorkException() {
		AppPrefs.addArriveTaskId(String.valueOf(recordId));
	}

	@Override
	protected void onServerException() {
		AppPrefs.addArriveTaskId(String.valueOf(recordId));
	}

}
