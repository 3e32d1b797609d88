/*
 * Click listener for one on-demand item in a private radio list; it hands the item's vod_id to the
 * adapter's tingTingListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;

class PrivateRadioVodClick implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter adapter;
	final MyPrivateRadioVodListResponse.PrivateRadioVod vod;

	PrivateRadioVodClick(MyPrivateRadioAudioAdapter myPrivateRadioAudioAdapter,
			MyPrivateRadioVodListResponse.PrivateRadioVod privateRadioVod) {
		adapter = myPrivateRadioAudioAdapter;
		vod = privateRadioVod;
	}

	@Override
	public void onClick(View v) {
		// Index 0 and the empty string are fixed for every item; only vod_id varies, and the
		// listener must be set.
		adapter.tingTingListener.listenerMethod(0, "", vod.vod_id);
	}
}
