/*
 * Sends OPERATION_DOWNLOAD_VOD for one similar-items row to the adapter's operation listener when
 * its download control is clicked.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class PlayerSimilarDownloadClickListener implements View.OnClickListener {
    final PlayerSimilarAdapter adapter;
    final int position;

    PlayerSimilarDownloadClickListener(PlayerSimilarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // There is no null check here, unlike the demand and live listeners, so the adapter's
        // listener must be set before any click.
        adapter.operationListener.onOperation(EnumPAOperation.OPERATION_DOWNLOAD_VOD, position);
    }
}
