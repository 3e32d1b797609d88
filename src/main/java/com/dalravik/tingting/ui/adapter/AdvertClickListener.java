/*
 * Forwards a click on one advert picture to its owning adapter's handlePicClick. It carries the
 * picture that was bound when the listener was made, so the adapter decides what the click does.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.AdvertResponse;

class AdvertClickListener implements View.OnClickListener {
    final AdvertBaseAdapter adapter;
    final AdvertResponse.AdvertPic pic;

    AdvertClickListener(AdvertBaseAdapter adapter, AdvertResponse.AdvertPic pic) {
        this.adapter = adapter;
        this.pic = pic;
    }

    @Override
    public void onClick(View view) {
        adapter.handlePicClick(pic);
    }
}
