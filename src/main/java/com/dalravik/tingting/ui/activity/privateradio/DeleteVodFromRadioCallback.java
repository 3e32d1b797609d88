/*
 * Handles the reply to removing a favourite vod from the radio in MyFavoriteVodActivity. On
 * success the vod at selectedPosition is marked false in selectedVods, and the adapter gets the
 * list and map again so the row redraws. Otherwise only a failure toast is shown.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.DeleteVodFromMyRadioResponse;
import com.dalravik.tingting.task.DeleteVodFromMyRadioTask;

class DeleteVodFromRadioCallback extends DeleteVodFromMyRadioTask {

	final MyFavoriteVodActivity activity;
	
	DeleteVodFromRadioCallback(MyFavoriteVodActivity activity, Context ctx, boolean isShowWaiting) {
		super(ctx, isShowWaiting);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object obj) {
		handleDeleteVodResult((DeleteVodFromMyRadioResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleDeleteVodResult(DeleteVodFromMyRadioResponse resp){
		if (resp.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_detail_delete_vod_success);
			// selectedPosition is read when the reply arrives, so it must still index the vod the
			// request was for. selectedVods is keyed by vod id, so this put replaces any existing
			// entry for that id.
			activity.selectedVods.put(activity.audioItems.get(activity.selectedPosition).getVod_id(), false);
			activity.vodAdapter.updateData(activity.audioItems, activity.selectedVods);
		} else {
			activity.showToast(R.string.my_private_radio_detail_delete_vod_failed);
		}
	}

}
