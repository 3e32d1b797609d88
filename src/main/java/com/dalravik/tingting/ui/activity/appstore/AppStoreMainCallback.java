/*
 * Receives the app store main-page response and stores the banner list, first-page size and total
 * app count on the activity. It then splits the app list into pages on a new thread. On a data,
 * server or network error it dismisses the activity's dialog.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.content.Context;

import com.dalravik.tingting.response.AppStoreMainResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.appstore.AppStoreMainTask;

class AppStoreMainCallback extends AppStoreMainTask {
	final AppStoreListPageActivity activity;

	AppStoreMainCallback(AppStoreListPageActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object data) {
		handleMainResponse((AppStoreMainResponse) data);
	}

	protected void handleMainResponse(AppStoreMainResponse resp) {
		if (resp != null && resp.data != null) {
			// These fields are assigned before the splitter thread starts, so the banner listener
			// reads from this list.
			activity.loopImages = resp.data.lunbo_img;
			activity.firstPageSize = resp.data.tuijiannum;
			activity.appCount = resp.data.total;
			new Thread(activity.new AppListPageSplitter(
					resp.data.list)).start();
		}
	}

	@Override
	protected void onDataException(ErrorCodeResp resp) {
		activity.dismissDlg();
		// The dialog is closed before the task's default error handling runs.
		super.onDataException(resp);
	}

	@Override
	protected void onServerException() {
		// Unlike the other error paths, this one does not call the superclass handler.
		activity.dismissDlg();
	}

	@Override
	protected void onNoNetWorkException() {
		activity.dismissDlg();
		super.onNoNetWorkException();
	}
}
