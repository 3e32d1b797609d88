package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;

class PrivateRadioAudio02VodClick implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter02 adapter;
	final MyPrivateRadioVodListResponse.PrivateRadioVod vod;

	PrivateRadioAudio02VodClick(
			MyPrivateRadioAudioAdapter02 myPrivateRadioAudioAdapter02,
			MyPrivateRadioVodListResponse.PrivateRadioVod privateRadioVod) {
		adapter = myPrivateRadioAudioAdapter02;
		vod = privateRadioVod;
	}

	@Override
	public void onClick(View v) {
		// Only the vod id identifies the item. The position is always 0 and the string is always
		// empty, so the row index is not reported.
		adapter.tingTingListener.listenerMethod(0, "", vod.vod_id);
	}
}
