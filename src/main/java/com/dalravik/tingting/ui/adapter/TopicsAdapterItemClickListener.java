/*
 * Maps a tap on the sliding picture strip to one picture. It hands that picture's product name,
 * id, url and title to the adapter's handleItemClick.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.response.AdvertResponse;

class TopicsAdapterItemClickListener implements AdapterView.OnItemClickListener {
    final TopicsAdapter adapter;

    TopicsAdapterItemClickListener(TopicsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is taken modulo the picture count, so positions wrap: position 7 with 3
        // pictures gives picture 1. An empty list makes the modulo throw ArithmeticException.
        AdvertResponse.AdvertPic pic = adapter.slidePics.get(position % adapter.slidePics.size());
        adapter.handleItemClick(pic.prod_name, pic.prod_id, pic.prod_url, pic.title);
    }
}
