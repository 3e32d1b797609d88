/*
 * Forwards a click on an album audio row to the adapter's listener, passing only the row's vod_id,
 * with a zero code and an empty tag.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.AlbumAudioInfo;

class AlbumAudioClickListener implements View.OnClickListener {
    final DetailAudioAdapter adapter;
    final AlbumAudioInfo info;

    AlbumAudioClickListener(DetailAudioAdapter adapter, AlbumAudioInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.listenerMethod(0, "", info.vod_id);
    }
}
