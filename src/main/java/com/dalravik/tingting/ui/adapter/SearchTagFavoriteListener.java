/*
 * Hands a favourite tap to the search result's favorite method. It passes the adapter's context
 * and handler with the row position bound when the listener was made.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SearchTagInfo;

class SearchTagFavoriteListener implements View.OnClickListener {
    final SearchTagAdapter adapter;
    final SearchTagInfo info;
    final int position;

    SearchTagFavoriteListener(SearchTagAdapter adapter, SearchTagInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        info.favorite(adapter.context3, position, adapter.handler);
    }
}
