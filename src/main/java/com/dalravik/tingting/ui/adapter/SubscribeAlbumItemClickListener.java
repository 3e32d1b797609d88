/*
 * Opens the adapter's delete dialog for one subscribed album. It passes the adapter's own context
 * and handler with the album and its row position, both fixed at construction.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SubscribeGetResponse;

class SubscribeAlbumItemClickListener implements View.OnClickListener {
    final SubscribeAlubmAdapter adapter;
    final SubscribeGetResponse.SubscribedAlbum info;
    final int position;

    SubscribeAlbumItemClickListener(SubscribeAlubmAdapter adapter, SubscribeGetResponse.SubscribedAlbum info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showDeleteDialog(adapter.context, adapter.handler, info, position);
    }
}
