/*
 * Routes a favourite tap on a special topic entry. An entry of type "frequency" uses fmFavorite
 * and any other uses favorite; each gets the adapter's context and handler with the row position.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SpecialTopicsResponse;

class SpecialTopicsFavoriteListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;
    final SpecialTopicsResponse.SpecialTopicsInfo info;
    final int position;

    SpecialTopicsFavoriteListener(SpecialTopicsTwinAdapter adapter, SpecialTopicsResponse.SpecialTopicsInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The constant comes first in the comparison, so a null type falls through to favorite
        // instead of throwing.
        if ("frequency".equals(info.type)) {
            info.fmFavorite(adapter.context, position, adapter.handler);
        } else {
            info.favorite(adapter.context, position, adapter.handler);
        }
    }
}
