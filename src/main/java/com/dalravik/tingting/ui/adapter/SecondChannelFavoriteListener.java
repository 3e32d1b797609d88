/*
 * Favorites a second-level channel item when tapped by passing the adapter's context2, the
 * holder's position and the handler to info.favorite. The position is read from the holder at
 * click time rather than fixed when the listener was built.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.HomeSecInfo;

class SecondChannelFavoriteListener implements View.OnClickListener {
    final HomeSecChannelAdapter outerAdapter;
    final HomeSecInfo info;
    final CommonViewHolder holder;

    SecondChannelFavoriteListener(HomeSecChannelAdapter outerAdapter, HomeSecInfo info, CommonViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        info.favorite(outerAdapter.context2, holder.getPosition(), outerAdapter.handler);
    }
}
