package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.AdvertResponse;

/**
 * Click handler for a single advert picture on the home page.
 */
class HomeAdvertClickListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final AdvertResponse.AdvertPic pic;

    HomeAdvertClickListener(HomeOtherAdapter homeotheradapter, AdvertResponse.AdvertPic advertpic) {
        adapter = homeotheradapter;
        pic = advertpic;
    }

    @Override
    public void onClick(View view) {
        // Uses the same picture handling as the advert list's item click.
        adapter.handlePicClick(pic);
    }
}
