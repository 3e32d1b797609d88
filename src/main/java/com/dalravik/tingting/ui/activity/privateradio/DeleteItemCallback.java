/*
 * Applies a successful server-side delete to the private radio list screen by dropping one row and
 * refreshing the adapter.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.response.PrivateRadioListDelItemResponse;
import com.dalravik.tingting.task.PrivateRadioListDelItemTask;

class DeleteItemCallback extends PrivateRadioListDelItemTask {

	final PrivateRadioListActivity activity;

	DeleteItemCallback(PrivateRadioListActivity att,
			Context context, boolean showDlg) {
		super(context,showDlg);
		this.activity = att;
	}

	@Override
	protected void onSuccess(Object t) {
		PrivateRadioListDelItemResponse res = (PrivateRadioListDelItemResponse) t;
		handleDeleteResponse(res);
	}

	protected void handleDeleteResponse(PrivateRadioListDelItemResponse res) {
		if (res.data.succ == 1) {
			// The removed index is the activity's selectedPosition read when the reply arrives,
			// not a value carried by this task, so it must still point at the deleted row.
			activity.radioList.remove(activity.selectedPosition);
			// When the last row goes while the header is shown, the header is hidden and
			// createLayout becomes the empty view, unless one is already set.
			if (activity.radioList.size() == 0
					&& activity.headerLayout.getVisibility() == View.VISIBLE) {
				activity.headerLayout.setVisibility(View.GONE);
				if (activity.listView.getEmptyView() == null) {
					activity.listView.setEmptyView(activity.createLayout);
				}
			}
			activity.adapter.refresh(activity.radioList, activity.requestType);
		}
	}
}
