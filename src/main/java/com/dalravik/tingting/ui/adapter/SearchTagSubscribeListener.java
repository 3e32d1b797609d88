/*
 * Passes a subscribe tap to the search result's favoriteOrSubscribe. It sends the adapter's
 * context and handler with the row position fixed when the listener was created.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SearchTagInfo;

class SearchTagSubscribeListener implements View.OnClickListener {
    final SearchTagAdapter adapter;
    final SearchTagInfo info;
    final int position;

    SearchTagSubscribeListener(SearchTagAdapter adapter, SearchTagInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        info.favoriteOrSubscribe(adapter.context3, position, adapter.handler);
    }
}
