/*
 * Fills PrivateRadioResultActivity's user list from a PrivateRadioResultTask page. Page 1 replaces
 * the list and later pages append, while the adapter is created or updated. An empty page ends the
 * refresh, leaves only pull-from-start active and shows a toast; on page 1 it also clears any rows
 * shown. Failures run the superclass handler and then end the refresh animation.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.PrivateRadioResultRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PrivateRadioResultResponse;
import com.dalravik.tingting.task.PrivateRadioResultTask;
import com.dalravik.tingting.ui.adapter.PrivateRadioResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 加载个人电台列表
 */
class PrivateRadioResultLoadCallback extends PrivateRadioResultTask {

	private final PrivateRadioResultRequest request;
	private final PrivateRadioResultActivity activity;

	PrivateRadioResultLoadCallback(PrivateRadioResultActivity activity, Context context, boolean showDlg,PrivateRadioResultRequest request) {
		super(context, showDlg);
		this.activity=activity;
		this.request=request;
	}

	@Override
	protected void onSuccess(Object result) {
		PrivateRadioResultResponse response = (PrivateRadioResultResponse) result;
		handleResponse(response);
	}
	
	protected void handleResponse(PrivateRadioResultResponse response) {
		
		// Here response.data is the user list itself, not a wrapper with a list field.
		if (response.data.size() > 0) {
			if (activity.adapter==null && request.page == 1) {
				activity.userList.clear();
				activity.userList = response.data;
				activity.adapter = new PrivateRadioResultAdapter(activity,activity.userList);
				activity.listView.setAdapter(activity.adapter);
			} else if (activity.adapter!=null && request.page == 1) {
				activity.userList.clear();
				activity.userList = response.data;
				activity.adapter.setUsers(activity.userList);
			} else if (activity.adapter==null && request.page != 1) {
				activity.userList.addAll(response.data);
				activity.adapter = new PrivateRadioResultAdapter(activity,activity.userList);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.userList.addAll(response.data);
				if(activity.adapter!=null){
					activity.adapter.setUsers(activity.userList);
				}else{
					activity.listView.setAdapter(activity.adapter);
				}
			}
			// currentPage moves only on a non-empty page, and the activity is set as item click
			// listener again on each such page.
			activity.currentPage = request.page;
			activity.listView.setOnItemClickListener(activity);
		}else{
			activity.pullToRefreshList.onRefreshComplete();
			// Only the start pull stays active, so the end-of-list pull for more pages is turned
			// off after an empty page. Nothing in this class turns it back on.
			activity.pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			activity.showToast(R.string.discover_no_fm_value);
			// Only an empty first page clears the rows. An empty later page leaves the users
			// already loaded on screen.
			if(request.page == 1){
				//更新页面显示，获取空
				if(activity.listView.getEmptyView() == null){
				}
				if(activity.adapter!=null){
					activity.userList.clear();
					activity.adapter.setUsers(activity.userList);
				}
			}
		}
		// Runs on both branches, so an empty page calls onRefreshComplete twice.
		activity.pullToRefreshList.onRefreshComplete();
	}

	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		activity.pullToRefreshList.onRefreshComplete();
	}

	@Override
	protected void onDataException(ErrorCodeResp codeResp) {
		super.onDataException(codeResp);
		activity.pullToRefreshList.onRefreshComplete();
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		activity.pullToRefreshList.onRefreshComplete();
	}

}
