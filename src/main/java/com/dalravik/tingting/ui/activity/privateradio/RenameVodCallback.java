/*
 * Handles the reply to renaming a vod in PrivateRadioDetailActivity. The new name is kept from
 * when the request was made. On success it is written into the local audioList entry and the
 * adapter redraws, so the list changes without a reload. On failure only a toast appears.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.ChangeVodNameResponse;
import com.dalravik.tingting.task.ChangeVodNameTask;

class RenameVodCallback extends ChangeVodNameTask {
	
	final PrivateRadioDetailActivity activity;
	final String vodName;

	RenameVodCallback(PrivateRadioDetailActivity activity, Context ctx,
			boolean isShowWaiting, String vodName) {
		super(ctx, isShowWaiting);
		this.activity = activity;
		// The name travels with the callback, so the success path can update the row without
		// reading the reply's contents.
		this.vodName = vodName;
	}
	

	@Override
	protected void onSuccess(Object obj) {
		handleChangeVodNameResult((ChangeVodNameResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleChangeVodNameResult(ChangeVodNameResponse resp){
		if (resp.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_edit_succ);
			// editPosition is read at reply time and must still index the renamed vod in audioList.
			activity.audioList.get(activity.editPosition).audio_name = vodName;
			activity.audioAdapter.notifyDataSetChanged();
		} else {
			activity.showToast(R.string.my_private_radio_edit_failed);
		}
	}

}
