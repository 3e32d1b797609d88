/*
 * Click handler that routes a tap to the adapter's handlePicClick with the advert picture fixed at
 * construction.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.AdvertResponse;

class AdvertSecondPicClickListener implements View.OnClickListener {

    final AdvertBaseAdapter adapter;
    final AdvertResponse.AdvertPic pic;

    AdvertSecondPicClickListener(AdvertBaseAdapter adapter, AdvertResponse.AdvertPic pic) {
        this.adapter = adapter;
        this.pic = pic;
    }

    @Override
    public void onClick(View v) {
        // The adapter handles the pic; the view passed in is not used.
        adapter.handlePicClick(pic);
    }

}
