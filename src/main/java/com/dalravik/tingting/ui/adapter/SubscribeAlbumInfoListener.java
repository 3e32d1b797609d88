/*
 * Reports a tap on a subscribed audio entry to the adapter's listener with code 0, an empty action
 * and the entry's vod id. It does nothing when no listener is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.SubscribeAudioDataBase;

class SubscribeAlbumInfoListener implements View.OnClickListener {
    final SubscribeAlbumInfoAdapter adapter;
    final SubscribeAudioDataBase base;

    SubscribeAlbumInfoListener(SubscribeAlbumInfoAdapter adapter, SubscribeAudioDataBase base) {
        this.adapter = adapter;
        this.base = base;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(0, "", base.getVodId());
        }
    }
}
