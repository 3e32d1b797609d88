/*
 * Reports a delete click on a downloaded album to the adapter's listener, skipped without one.
 * Unlike the comment delete, the position goes in the third argument and the first is zero.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class DownloadAlbumDeleteClickListener implements View.OnClickListener {
    final DownloadAlbumAdapter adapter;
    final int position;

    DownloadAlbumDeleteClickListener(DownloadAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(0, "deleteAId", position);
        }
    }
}
