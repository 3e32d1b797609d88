/*
 * Fills the private radio list screen from one page of server results. It either creates the
 * adapter or refreshes it, and it either replaces the rows or appends to them. Behaviour follows
 * the activity's requestType: 69904 filters out entries whose acl is 1 and uses noValueText as the
 * empty view, while 69905 to 69908 show the header and use createLayout. Success for a handled
 * type, and every failure, ends the pull-to-refresh animation; success for any other requestType
 * changes nothing.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.MyPrivateRadioValue;
import com.dalravik.tingting.request.PrivateRadioListRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PrivateRadioListResponse;
import com.dalravik.tingting.task.PrivateRadioListTask;
import com.dalravik.tingting.ui.adapter.PrivateRadioEditListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.LinkedList;

class PrivateRadioListCallback extends PrivateRadioListTask {

	final PrivateRadioListActivity activity;
	final PrivateRadioListRequest request;

	PrivateRadioListCallback(PrivateRadioListActivity att,
			Context context, boolean showDlg, PrivateRadioListRequest req) {
		super(context,showDlg);
		this.activity = att;
		this.request = req;
	}

	@Override
	protected void onSuccess(Object t) {
		PrivateRadioListResponse res = (PrivateRadioListResponse) t;
		handleListResponse(res);
	}

	protected void handleListResponse(PrivateRadioListResponse res) {
		// dataCount is taken before filtering. In the 69904 case, a page made only of acl 1
		// entries therefore still counts as non-empty and yields an empty row list rather than the
		// no-value branch.
		int dataCount = res.data.user_fm_list.size();
		switch (activity.requestType) {
		case 69904:
			if (dataCount > 0) {
				LinkedList<MyPrivateRadioValue> srcRadioList = res.data.user_fm_list;
				// drop entries with acl == 1
				for (int i = 0; i < srcRadioList.size(); i++) {
					if (srcRadioList.get(i).acl == 1) {
						srcRadioList.remove(i);
						// Stepping i back after remove revisits the index the next element shifted
						// into. For acl values [1, 1, 0], index 0 is removed twice and only the
						// acl 0 entry remains.
						i--;
					}
				}
				// Page 1 replaces radioList with the filtered response list itself, and clear()
				// empties the old list object first. Later pages append to the current list.
				if (activity.adapter == null && request.page == 1) {
					activity.radioList.clear();
					activity.radioList = srcRadioList;
					activity.adapter = new PrivateRadioEditListAdapter(activity,
							activity.radioList, activity.requestType);
					activity.adapter.setCollectionListener(activity);
					activity.listView.setAdapter(activity.adapter);
				} else if (activity.adapter != null && request.page == 1) {
					activity.radioList.clear();
					activity.radioList = srcRadioList;
					activity.adapter.refresh(activity.radioList,
							activity.requestType);
				} else if (activity.adapter == null && request.page != 1) {
					activity.radioList.addAll(srcRadioList);
					activity.adapter = new PrivateRadioEditListAdapter(activity,
							activity.radioList, activity.requestType);
					activity.adapter.setCollectionListener(activity);
					activity.listView.setAdapter(activity.adapter);
				} else if (activity.adapter != null && request.page != 1) {
					activity.radioList.addAll(srcRadioList);
					activity.adapter.refresh(activity.radioList,
							activity.requestType);
				}
				// currentPage advances only when the page had entries, so an empty page leaves it
				// at the last loaded page.
				activity.currentPage = request.page;
				activity.listView.setOnItemClickListener(activity);
			} else {
				activity.pullToRefreshList.onRefreshComplete();
				// PULL_FROM_START limits the gesture to the top, which stops further load-more
				// pulls after an empty page.
				activity.pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				activity.showToast(R.string.discover_no_fm_value);
				// Only an empty first page clears the rows; an empty later page keeps what was
				// already loaded.
				if (request.page == 1) {
					activity.radioList.clear();
					if (activity.adapter != null) {
						activity.adapter.refresh(activity.radioList,
								activity.requestType);
					}
					activity.listView.setEmptyView(activity.noValueText);
				}
			}
			activity.pullToRefreshList.onRefreshComplete();
			break;
		case 69905:
		case 69906:
		case 69907:
		case 69908:
			if (dataCount > 0) {
				// These request types show the header whenever a page has entries.
				if (activity.headerLayout.getVisibility() == View.GONE) {
					activity.headerLayout.setVisibility(View.VISIBLE);
				}
				if (activity.adapter == null && request.page == 1) {
					activity.radioList.clear();
					activity.radioList = res.data.user_fm_list;
					activity.adapter = new PrivateRadioEditListAdapter(activity,
							activity.radioList, activity.requestType);
					activity.adapter.setCollectionListener(activity);
					activity.listView.setAdapter(activity.adapter);
				} else if (activity.adapter != null && request.page == 1) {
					activity.radioList.clear();
					activity.radioList.addAll(res.data.user_fm_list);
					activity.adapter.refresh(activity.radioList,
							activity.requestType);
				} else if (activity.adapter == null && request.page != 1) {
					activity.radioList.addAll(res.data.user_fm_list);
					activity.adapter = new PrivateRadioEditListAdapter(activity,
							activity.radioList, activity.requestType);
					activity.adapter.setCollectionListener(activity);
					activity.listView.setAdapter(activity.adapter);
				} else if (activity.adapter != null && request.page != 1) {
					activity.radioList.addAll(res.data.user_fm_list);
					activity.adapter.refresh(activity.radioList,
							activity.requestType);
				}
				activity.currentPage = request.page;
				activity.listView.setOnItemClickListener(activity);
			} else {
				activity.pullToRefreshList.onRefreshComplete();
				activity.pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				activity.showToast(R.string.discover_no_fm_value);
				if (request.page == 1) {
					activity.radioList.clear();
					if (activity.adapter != null) {
						activity.adapter.refresh(activity.radioList,
								activity.requestType);
					}
					// An empty first page of these types shows createLayout rather than
					// noValueText.
					activity.listView.setEmptyView(activity.createLayout);
				}
			}
			activity.pullToRefreshList.onRefreshComplete();
			break;
		default:
			break;
		}
	}

	/**
	 * Each failure path calls onRefreshComplete() on pullToRefreshList after the base handling, as the success
	 * path does.
	 */
	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		activity.pullToRefreshList.onRefreshComplete();
	} 

	@Override
	protected void onDataException(ErrorCodeResp errorCodeResp) {
		super.onDataException(errorCodeResp);
		activity.pullToRefreshList.onRefreshComplete();
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		activity.pullToRefreshList.onRefreshComplete();
	}
}
