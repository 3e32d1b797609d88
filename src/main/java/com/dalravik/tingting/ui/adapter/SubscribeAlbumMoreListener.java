/*
 * Reports a "more" tap to the adapter's listener, with the row position as the first argument and
 * the entry's vod id as the last. The call is skipped when no listener is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.SubscribeAudioDataBase;

class SubscribeAlbumMoreListener implements View.OnClickListener {
    final SubscribeAlbumInfoAdapter adapter;
    final int position;
    final SubscribeAudioDataBase base;

    SubscribeAlbumMoreListener(SubscribeAlbumInfoAdapter adapter, int position, SubscribeAudioDataBase base) {
        this.adapter = adapter;
        this.position = position;
        this.base = base;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(position, "more", base.getVodId());
        }
    }
}
