/*
 * Click handler for a recording row that reports a delete request, with the row position and the
 * recording's voi_id, through the adapter's notifyListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.DownloadAudioListInfo;

/**
 * 删除单条录音监听
 */
class AlbumShowDeleteListener implements View.OnClickListener {

    final AlbumShowAdapter adapter;
    final int position;
    final DownloadAudioListInfo info;

    AlbumShowDeleteListener(AlbumShowAdapter adapter, int position, DownloadAudioListInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The key deleteAId names the action for the adapter; info must be non-null here, or
        // getVoi_id throws.
        adapter.notifyListener(position, "deleteAId", info.getVoi_id());
    }
}
