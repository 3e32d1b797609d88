/*
 * Reports a delete click on a favorite radio row to the adapter's listener with the row position,
 * the "deleteId" tag and the radio's fm id. The receiver thus gets both the row and the station,
 * and nothing is sent without a listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;

class FavoriteRadioDeleteListener implements View.OnClickListener {
    final FavoriteMyRadioAdapter adapter;
    final int position;
    final FavoriteMyRadioItem item;

    FavoriteRadioDeleteListener(FavoriteMyRadioAdapter adapter, int position, FavoriteMyRadioItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(position, "deleteId", item.getFmId());
        }
    }
}
