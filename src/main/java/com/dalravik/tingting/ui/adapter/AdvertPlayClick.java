/*
 * Click listener that opens the channel described by one advert picture, passing its product name,
 * both class ids and names, and the live_is_music flag to the adapter's openChannel.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.AdvertResponse;

class AdvertPlayClick implements View.OnClickListener {
	final AdvertBaseAdapter adapter;
	final AdvertResponse.AdvertPic pic;

	AdvertPlayClick(AdvertBaseAdapter advertBaseAdapter,
			AdvertResponse.AdvertPic advertPic) {
		adapter = advertBaseAdapter;
		pic = advertPic;
	}

	@Override
	public void onClick(View v) {
		// first_class and second_class are read without null checks, so both must be present on
		// the picture.
		adapter.openChannel(pic.prod_name, pic.first_class.id,
				pic.first_class.name, pic.second_class.id,
				pic.second_class.name,pic.live_is_music);
	}
}
