/*
 * On tap, calls info.favoriteOrSubscribe with the adapter's context2, the handler and the holder's
 * position. That position is looked up when the click happens instead of being stored when the
 * listener was built.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.HomeSecInfo;

class SecondChannelSubscribeListener implements View.OnClickListener {
    final HomeSecChannelAdapter outerAdapter;
    final HomeSecInfo info;
    final CommonViewHolder holder;

    SecondChannelSubscribeListener(HomeSecChannelAdapter outerAdapter, HomeSecInfo info, CommonViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        info.favoriteOrSubscribe(outerAdapter.context2, holder.getPosition(), outerAdapter.handler);
    }
}
