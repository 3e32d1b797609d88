/*
 * Handles one page of network radio results for FmByNetWorkActivity. On success it replaces or
 * extends the activity's radio list depending on whether page 1 was asked for, then creates or
 * refreshes the list adapter and records the current and total pages. Every path ends the
 * pull-to-refresh animation. Each failure path posts an error to the activity only when its
 * isRefresh flag is set.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.request.FmByNetWorkRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.FmByNetWorkResponse;
import com.dalravik.tingting.task.ListPageTask;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;

/**
 * 网络电台列表加载回调
 */
class FmByNetWorkLoadCallback extends ListPageTask {

	private final FmByNetWorkRequest request;
	private final FmByNetWorkActivity activity;

	FmByNetWorkLoadCallback(FmByNetWorkActivity activity, Context context, boolean showDlg, String tag,FmByNetWorkRequest request) {
		super(context, showDlg, tag);
		this.activity=activity;
		this.request=request;
	}

	@Override
	protected void onSuccess(Object result) {
		FmByNetWorkResponse response = (FmByNetWorkResponse) result;
		handleResponse(response);
	}
	protected void handleResponse(FmByNetWorkResponse response) {
		
		// There are four cases, by whether the adapter exists and whether this is page 1. Page 1
		// swaps in the response's list and later pages append to the existing list. The adapter is
		// created and attached if it is missing, and otherwise only updated.
		if (response.data.fm_list.size() > 0) {
			if (activity.adapter==null && request.page == 1) {
				activity.radioList.clear();
				activity.radioList = response.data.fm_list;
				activity.adapter = new FmByAreaAdapter(activity,activity.basicHandler, activity.radioList, false, true);
				activity.listView.setAdapter(activity.adapter);
			} else if (activity.adapter!=null && request.page == 1) {
				activity.radioList.clear();
				activity.radioList = response.data.fm_list;
				activity.adapter.updateList(activity.radioList);
			} else if (activity.adapter==null && request.page != 1) {
				activity.radioList.addAll(response.data.fm_list);
				activity.adapter = new FmByAreaAdapter(activity,
						activity.basicHandler, activity.radioList, false, true);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.radioList.addAll(response.data.fm_list);
				activity.adapter.updateList(activity.radioList);
			}
			// currentPage moves only when the page had entries, so an empty page leaves it at the
			// last non-empty page.
			activity.currentPage = request.page;
			activity.listView.setOnItemClickListener(activity);
		}
		activity.pullToRefreshList.onRefreshComplete();
		activity.updateState(0);

		// 数据加载完成
		activity.basicHandler.sendEmptyMessage(DiscoverBaseActivity.MSG_HIDE_STATE_VIEWS);
		// totalPages is set even when the page was empty, and before showNoMoreFooter is called.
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
