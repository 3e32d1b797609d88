/*
 * Favorites or subscribes the row's radio through the radio's own method, handing it the adapter's
 * context and handler.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RadioInfo;

class FmByAreaFavoriteListener implements View.OnClickListener {
    final FmByAreaAdapter adapter;
    final RadioInfo info;
    final CommonViewHolder holder;

    FmByAreaFavoriteListener(FmByAreaAdapter adapter, RadioInfo info, CommonViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read from the holder at click time rather than captured at construction.
        info.favoriteOrSubscribe(adapter.context, holder.getPosition(), adapter.handler);
    }
}
