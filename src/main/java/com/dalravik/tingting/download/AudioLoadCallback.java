/*
 * Runs a request task and hands its successful result, as a program response, to the owning
 * loader. The loader picks this class for album list requests and passes it a message id.
 */
package com.dalravik.tingting.download;

import android.content.Context;

import com.dalravik.tingting.response.DownLoadProgramResponse;
import com.dalravik.tingting.task.RequestTask;

 class AudioLoadCallback extends RequestTask {

	final DownloadProgramLoader owner;

	AudioLoadCallback(DownloadProgramLoader downloadProgramLoader, Context context, String requestUrl, int infoMsg) {
		super(context, requestUrl, infoMsg);
		this.owner = downloadProgramLoader;
	}

	@Override
	protected void onSuccess(Object data) {
		// A result of any other type throws ClassCastException at this cast.
		handleResponse((DownLoadProgramResponse) data);
	}

	protected void handleResponse(DownLoadProgramResponse response) {
		owner.handleProgramResponse(response);
	}
}
