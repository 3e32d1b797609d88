/*
 * Click handler for a recording row that reports a play request, with row position and recording
 * voi_id, through the adapter's notifyListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.DownloadAudioListInfo;

/**
 * 播放单条录音监听
 */
class AlbumShowPlayListener implements View.OnClickListener {

    final AlbumShowAdapter adapter;
    final int position;
    final DownloadAudioListInfo info;

    AlbumShowPlayListener(AlbumShowAdapter adapter, int position, DownloadAudioListInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The key toPlayer names the action for the adapter; info must be non-null here, or
        // getVoi_id throws.
        adapter.notifyListener(position, "toPlayer", info.getVoi_id());
    }
}
