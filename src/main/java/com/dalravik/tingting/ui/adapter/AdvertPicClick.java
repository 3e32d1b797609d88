/*
 * Click listener for one advert picture: it captures the picture when built and passes it to the
 * adapter's handlePicClick, so the adapter decides the response.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.AdvertResponse;

class AdvertPicClick implements View.OnClickListener {
	final AdvertBaseAdapter adapter;
	final AdvertResponse.AdvertPic pic;

	AdvertPicClick(AdvertBaseAdapter advertBaseAdapter, AdvertResponse.AdvertPic advertPic) {
		adapter = advertBaseAdapter;
		pic = advertPic;
	}

	@Override
	public void onClick(View v) {
		adapter.handlePicClick(pic);
	}
}
