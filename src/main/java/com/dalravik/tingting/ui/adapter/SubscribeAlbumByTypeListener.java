/*
 * Reports a subscribe button tap to the adapter's listener with code 1, the album id, and an
 * action of "cancel" if the album is already subscribed or "add" if not. Nothing happens when no
 * listener is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SubscribeAlbumByTypeResponse;

class SubscribeAlbumByTypeListener implements View.OnClickListener {
    final SubscribeAlbumByTypeAdapter adapter;
    final SubscribeAlbumByTypeResponse.AlbumList_Type type;

    SubscribeAlbumByTypeListener(SubscribeAlbumByTypeAdapter adapter, SubscribeAlbumByTypeResponse.AlbumList_Type type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(1, type.is_subscribe ? "cancel" : "add", type.album_id);
        }
    }
}
