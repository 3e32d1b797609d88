/*
 * Routes a tap on an advert list item to the owning adapter's picture-click handling, mapping the
 * tapped position back onto the adapter's picture list.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.response.AdvertResponse;

class AdvertItemClickListener implements AdapterView.OnItemClickListener {
    final AdvertBaseAdapter adapter;

    AdvertItemClickListener(AdvertBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions wrap around the picture list
        AdvertResponse.AdvertPic pic = adapter.pics.get(position % adapter.pics.size());
        adapter.handlePicClick(pic);
    }
}
