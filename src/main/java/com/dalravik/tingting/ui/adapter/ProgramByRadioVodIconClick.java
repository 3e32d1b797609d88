/*
 * Click listener on an on-demand item's icon in a program-by-radio list, sending the item's vod_id
 * to the adapter's tingTingListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;

class ProgramByRadioVodIconClick implements View.OnClickListener {
	final ProgramByRadioAudioAdapter adapter;
	final MyPrivateRadioVodListResponse.PrivateRadioVod vod;

	ProgramByRadioVodIconClick(
			ProgramByRadioAudioAdapter audioAdapter,
			MyPrivateRadioVodListResponse.PrivateRadioVod privateRadioVod) {
		adapter = audioAdapter;
		vod = privateRadioVod;
	}

	@Override
	public void onClick(View v) {
		// Same call shape as the private radio list: 0 and "" are fixed, and vod_id identifies the
		// item.
		adapter.tingTingListener.listenerMethod(0, "", vod.vod_id);
	}
}
