/*
 * Handles a page of local-area radio results for NativeFmActivity. It merges the page into the
 * activity's radio list and adapter: page 1 replaces the list and later pages append. Instead of
 * calling a footer method, it compares the response's page with total_page and posts message 4103
 * on the activity's handler when they match. Failures end the refresh after the superclass handler
 * runs, and post an error only while isRefresh is set.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.request.NativeAreaFmRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.NativeAreaFmResponse;
import com.dalravik.tingting.task.NativeAreaFmTask;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;

class NativeAreaFmLoadCallback extends NativeAreaFmTask {

	private final NativeAreaFmRequest request;
	private final NativeFmActivity activity;

	NativeAreaFmLoadCallback(NativeFmActivity activity, Context context, boolean showDlg,NativeAreaFmRequest request) {
		super(context, showDlg);
		this.activity=activity;
		this.request=request;
	}

	@Override
	protected void onSuccess(Object result) {
		NativeAreaFmResponse response = (NativeAreaFmResponse) result;
		handleResponse(response);
	}
	protected void handleResponse(NativeAreaFmResponse response) {
		
		// response.data and its fm_list must be non-null. An empty list skips the merge but still
		// completes the refresh and reads total_page.
		if (response.data.fm_list.size() > 0) {
			if (activity.adapter==null && request.page == 1) {
				activity.radioList.clear();
				activity.radioList = response.data.fm_list;
				activity.adapter = new FmByAreaAdapter(activity,activity.basicHandler, activity.radioList, false, true);
				activity.listView.setAdapter(activity.adapter);
			} else if (activity.adapter!=null && request.page == 1) {
				activity.radioList.clear();
				// The clear empties the previous list object, not the incoming one; the field then
				// points at the response's list.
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
			// Set only when entries arrived; together with the adapter, this is what a later page
			// request relies on.
			activity.currentPage = request.page;
			activity.listView.setOnItemClickListener(activity);
		}
		activity.pullToRefreshList.onRefreshComplete();
		activity.updateState(0);
		// 数据加载完成
		activity.basicHandler.sendEmptyMessage(DiscoverBaseActivity.MSG_HIDE_STATE_VIEWS);
		activity.totalPages = response.data.total_page;
		// Example: with total_page 5, page 5 posts the message and page 3 does not. The check is
		// exact equality, so a page number above the total never posts it.
		if(response.data.page == activity.totalPages){
			// 4103: 已是最后一页
			activity.basicHandler.sendEmptyMessage(4103);
		}
	}

	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		activity.pullToRefreshList.onRefreshComplete();
		if (activity.isRefresh)
			activity.sendErrorMessage(DiscoverBaseActivity.ERROR_NO_NET);
	}

	@Override
	protected void onDataException(ErrorCodeResp codeResp) {
		super.onDataException(codeResp);
		activity.pullToRefreshList.onRefreshComplete();
		if (activity.isRefresh) activity.sendErrorMessage(1);
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		activity.pullToRefreshList.onRefreshComplete();
		if (activity.isRefresh) activity.sendErrorMessage(1);
	}

}
