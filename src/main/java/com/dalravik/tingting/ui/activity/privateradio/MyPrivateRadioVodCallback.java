/*
 * Loads a page of the user's own private radio episodes into BatchAddVodActivity for batch
 * selection. showMyVods writes straight into the activity's fields. vodItems holds the rows,
 * checkedState maps each vod_id to its check mark, and adapter draws them in listView with the
 * activity as its check listener. Page 1 replaces the rows, later pages append to them, and each
 * new row starts unchecked. The success path and the three overridden failure handlers each end
 * vodList's refresh.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.MyPrivateRadioVodListRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.dalravik.tingting.task.MyPrivateRadioVodListTask;
import com.dalravik.tingting.ui.adapter.BatchAddVodAdapter;

class MyPrivateRadioVodCallback extends MyPrivateRadioVodListTask {
	private final BatchAddVodActivity activity;
	private final MyPrivateRadioVodListRequest request;
	
	MyPrivateRadioVodCallback(BatchAddVodActivity activity, Context context, boolean showDlg, MyPrivateRadioVodListRequest request) {
		super(context, showDlg);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected void onSuccess(Object response) {
		showMyVods((MyPrivateRadioVodListResponse) response);
	}

	/**
	 * Branches on whether an adapter exists and whether this is page 1. Example: the adapter
	 * exists and page 1 returns 15 items. Select-all is unchecked, selectedVods and vodItems are
	 * emptied, the 15 ids are set false, and vodItems becomes the response list.
	 */
	protected void showMyVods(MyPrivateRadioVodListResponse myPrivateRadioVods) {
		int total = myPrivateRadioVods.data.list.size();
		if (total > 0) {
			if (this.activity.adapter == null && this.request.page == 1) {
				this.activity.vodItems.clear();
				// Only this first-load branch clears checkedState. The other branches just
				// overwrite entries for the incoming ids, so entries for earlier ids stay in the
				// map.
				this.activity.checkedState.clear();
				this.activity.vodItems = myPrivateRadioVods.data.list;
				for (int i = 0; i < total; i++) {
					this.activity.checkedState.put(
							myPrivateRadioVods.data.list.get(i).vod_id, false);
				}
				this.activity.adapter = new BatchAddVodAdapter(this.activity,
						this.activity.vodItems, this.activity.checkedState);
				this.activity.adapter
						.setItemCheckListener(this.activity);
				this.activity.listView.setAdapter(this.activity.adapter);
			} else if (this.activity.adapter != null && this.request.page == 1) {
				// Reloading page 1 drops the previous selection. The select-all box is unchecked
				// and selectedVods is emptied before the new rows are shown.
				this.activity.selectAllBox.setChecked(false);
				this.activity.selectedVods.clear();
				this.activity.vodItems.clear();
				for (int i = 0; i < total; i++) {
					this.activity.checkedState.put(
							myPrivateRadioVods.data.list.get(i).vod_id, false);
				}
				// After the old list is emptied, the field points at the response's own list, so
				// later pages are appended into it.
				this.activity.vodItems = myPrivateRadioVods.data.list;
				this.activity.adapter.updateData(this.activity.vodItems,
						this.activity.checkedState);
			} else if (this.activity.adapter == null && this.request.page != 1) {
				for (int i = 0; i < total; i++) {
					this.activity.checkedState.put(
							myPrivateRadioVods.data.list.get(i).vod_id, false);
				}
				// Each new id already has a false entry before these rows reach the adapter.
				this.activity.vodItems.addAll(myPrivateRadioVods.data.list);
				this.activity.adapter = new BatchAddVodAdapter(this.activity,
						this.activity.vodItems, this.activity.checkedState);
				this.activity.adapter
						.setItemCheckListener(this.activity);
				this.activity.listView.setAdapter(this.activity.adapter);
			} else {
				for (int i = 0; i < total; i++) {
					this.activity.checkedState.put(
							myPrivateRadioVods.data.list.get(i).vod_id, false);
				}
				this.activity.vodItems.addAll(myPrivateRadioVods.data.list);
				if (this.activity.adapter != null) {
					this.activity.adapter.updateData(this.activity.vodItems,
							this.activity.checkedState);
				} else {
					this.activity.adapter = new BatchAddVodAdapter(
							this.activity, this.activity.vodItems,
							this.activity.checkedState);
					this.activity.adapter
							.setItemCheckListener(this.activity);
					this.activity.listView.setAdapter(this.activity.adapter);
				}
			}
			// Updated only when rows arrived. An empty page leaves currentPage unchanged and just
			// shows a toast.
			this.activity.currentPage = this.request.page;
		} else {
			this.activity.showToast(R.string.discover_no_fm_value);
		}
		this.activity.vodList.onRefreshComplete();
	}

	/**
	 * Every failure path also calls vodList.onRefreshComplete(), as the success path does.
	 */
	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		this.activity.vodList.onRefreshComplete();
	}

	@Override
	protected void onDataException(ErrorCodeResp errResp) {
		super.onDataException(errResp);
		this.activity.vodList.onRefreshComplete();
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		this.activity.vodList.onRefreshComplete();
	}

}
