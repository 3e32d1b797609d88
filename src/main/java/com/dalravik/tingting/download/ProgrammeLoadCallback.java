/*
 * Runs a request task and hands its successful result, as a program response, to the owning
 * loader. The loader picks this class for single-audio download requests.
 */
package com.dalravik.tingting.download;

import android.content.Context;

import com.dalravik.tingting.response.DownLoadProgramResponse;
import com.dalravik.tingting.task.RequestTask;

 class ProgrammeLoadCallback extends RequestTask {

	final DownloadProgramLoader owner;

	ProgrammeLoadCallback(DownloadProgramLoader downloadProgramLoader, Context context, String requestUrl, boolean isPost) {
		// On that path the flag passed here is the loader's isAlbum value, which is false.
		super(context, requestUrl, isPost);
		this.owner = downloadProgramLoader;
	}

	@Override
	protected void onSuccess(Object data) {
		handleResponse((DownLoadProgramResponse) data);
	}

	protected void handleResponse(DownLoadProgramResponse response) {
		owner.handleProgramResponse(response);
	}
}
