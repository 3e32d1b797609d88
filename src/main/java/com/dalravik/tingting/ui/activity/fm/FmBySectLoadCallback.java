/*
 * Handles a page of FmBySectTask results for FmBySectActivity. A non-empty list goes to the
 * activity's showFmList along with the requested page number, and then the refresh and paging
 * state is updated. Failures end the pull-to-refresh and post an error message only while the
 * activity is refreshing.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.request.FmBySectRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.FmBySectResponse;
import com.dalravik.tingting.task.FmBySectTask;

class FmBySectLoadCallback extends FmBySectTask {

	private final FmBySectRequest request;
	private final FmBySectActivity activity;

	FmBySectLoadCallback(FmBySectActivity activity, Context context, boolean showDlg,FmBySectRequest request) {
		super(context, showDlg);
		this.activity=activity;
		this.request=request;
	}

	@Override
	protected void onSuccess(Object result) {
		FmBySectResponse response = (FmBySectResponse) result;
		handleResponse(response);
	}
	protected void handleResponse(FmBySectResponse response) {
		
		// The count is passed on to showFmList. An empty list skips showFmList but still runs the
		// completion steps below, including storing total_page.
		final int num = response.data.fm_list.size();
		if (num > 0) {
			activity.showFmList(response, num, request.page);
		}
		activity.pullToRefreshList.onRefreshComplete();
		activity.updateState(0);
		// 数据加载完成
		activity.basicHandler.sendEmptyMessage(DiscoverBaseActivity.MSG_HIDE_STATE_VIEWS);
		activity.totalPages = response.data.total_page;
		activity.showNoMoreFooter();

	}

	@Override
	protected void onNoNetWorkException() {
		activity.pullToRefreshList.onRefreshComplete();
		if (activity.isRefresh) {
			activity.sendErrorMessage(DiscoverBaseActivity.ERROR_NO_NET);
		}
	}

	@Override
	protected void onDataException(ErrorCodeResp codeResp) {
		super.onDataException(codeResp);
		activity.pullToRefreshList.onRefreshComplete();
		if (activity.isRefresh) {
			activity.sendErrorMessage(1);
		}
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		activity.pullToRefreshList.onRefreshComplete();
		if (activity.isRefresh) {
			activity.sendErrorMessage(1);
		}
	}

}
