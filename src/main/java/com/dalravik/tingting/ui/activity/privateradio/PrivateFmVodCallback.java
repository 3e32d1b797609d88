/*
 * Fills BatchAddVodActivity's selectable episode list from PrivateFmVodTask's reply. The rows go
 * into vodItems, each vod_id gets an unchecked entry in checkedState, and one BatchAddVodAdapter
 * in listView draws both with the activity as check listener. Page 1 replaces the rows and other
 * pages append. The refresh on vodList ends whether the load succeeded or failed.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.PrivateFmVodRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PrivateFmVodResponse;
import com.dalravik.tingting.task.PrivateFmVodTask;
import com.dalravik.tingting.ui.adapter.BatchAddVodAdapter;

class PrivateFmVodCallback extends PrivateFmVodTask {
	private final BatchAddVodActivity activity;
	private final PrivateFmVodRequest request;

	PrivateFmVodCallback(BatchAddVodActivity activity, Context context,
			boolean showDlg, PrivateFmVodRequest request) {
		super(context, showDlg);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected void onSuccess(Object response) {
		showVods((PrivateFmVodResponse) response);
	}

	/**
	 * The four branches come from adapter present or absent crossed with page 1 or not. Example:
	 * no adapter and page 2 with 10 items. The 10 ids are set false, the items are appended to
	 * vodItems, and a new adapter is built and attached.
	 */
	protected void showVods(PrivateFmVodResponse response) {
		int total = response.data.list.size();
		if (total > 0) {
			if (this.activity.adapter == null && this.request.page == 1) {
				this.activity.vodItems.clear();
				// Only the very first load clears checkedState. Later loads overwrite only the
				// incoming ids, so marks for ids no longer listed stay in the map.
				this.activity.checkedState.clear();
				this.activity.vodItems = response.data.list;
				for (int i = 0; i < total; i++) {
					this.activity.checkedState.put(
							response.data.list.get(i).vod_id, false);
				}
				this.activity.adapter = new BatchAddVodAdapter(this.activity,
						this.activity.vodItems, this.activity.checkedState);
				this.activity.adapter
						.setItemCheckListener(this.activity);
				this.activity.listView.setAdapter(this.activity.adapter);
			} else if (this.activity.adapter != null && this.request.page == 1) {
				// A page-1 refresh discards the old selection. Select-all is unchecked and
				// selectedVods is cleared.
				this.activity.selectAllBox.setChecked(false);
				this.activity.selectedVods.clear();
				this.activity.vodItems.clear();
				for (int i = 0; i < total; i++) {
					this.activity.checkedState.put(
							response.data.list.get(i).vod_id, false);
				}
				// The field now refers to the response's list itself, and later pages will be
				// appended into it.
				this.activity.vodItems = response.data.list;
				this.activity.adapter.updateData(this.activity.vodItems,
						this.activity.checkedState);
			} else if (this.activity.adapter == null && this.request.page != 1) {
				for (int i = 0; i < total; i++) {
					this.activity.checkedState.put(
							response.data.list.get(i).vod_id, false);
				}
				this.activity.vodItems.addAll(response.data.list);
				this.activity.adapter = new BatchAddVodAdapter(this.activity,
						this.activity.vodItems, this.activity.checkedState);
				this.activity.adapter
						.setItemCheckListener(this.activity);
				this.activity.listView.setAdapter(this.activity.adapter);
			} else {
				for (int i = 0; i < total; i++) {
					this.activity.checkedState.put(
							response.data.list.get(i).vod_id, false);
				}
				this.activity.vodItems.addAll(response.data.list);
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
			// Recorded only for a non-empty page. An empty reply keeps the previous page number
			// and shows a toast.
			this.activity.currentPage = this.request.page;
		} else {
			this.activity.showToast(R.string.discover_no_fm_value);
		}
		// vodList.onRefreshComplete() is called here and in each failure handler below.
		this.activity.vodList.onRefreshComplete();
	}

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
