/*
 * Handles the reply to adding a favourite vod to the radio in MyFavoriteVodActivity. On success
 * the vod at selectedPosition is marked true in selectedVods, and the adapter is refreshed with
 * the list and map. Otherwise a failure toast is shown.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.AddVodIntoMyRadioResponse;
import com.dalravik.tingting.task.AddVodIntoMyRadioTask;

class FavoriteVodAddToRadioCallback extends AddVodIntoMyRadioTask {

	final MyFavoriteVodActivity activity;
	
	FavoriteVodAddToRadioCallback(MyFavoriteVodActivity activity, Context ctx, boolean isShowWaiting) {
		super(ctx, isShowWaiting);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object obj) {
		handleAddVodResult((AddVodIntoMyRadioResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleAddVodResult(AddVodIntoMyRadioResponse resp){
		if (resp.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_detail_add_vod_success);
			// selectedPosition is read when the reply arrives and must still point at the vod that
			// was added. The put replaces any entry already stored for that vod id.
			activity.selectedVods.put(activity.audioItems.get(activity.selectedPosition).getVod_id(), true);
			activity.vodAdapter.updateData(activity.audioItems, activity.selectedVods);
		} else {
			activity.showToast(R.string.my_private_radio_detail_add_vod_failed);
		}
	}

}
