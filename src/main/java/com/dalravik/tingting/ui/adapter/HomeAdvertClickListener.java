/*
 * Passes a tap on a home advert picture to the adapter's picture-click handling, the same entry
 * point that the advert list's item listener uses.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.AdvertResponse;

class HomeAdvertClickListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final AdvertResponse.AdvertPic pic;

    HomeAdvertClickListener(HomeOtherAdapter adapter, AdvertResponse.AdvertPic pic) {
        this.adapter = adapter;
        this.pic = pic;
    }

    @Override
    public void onClick(View view) {
        adapter.handlePicClick(pic);
    }
}
