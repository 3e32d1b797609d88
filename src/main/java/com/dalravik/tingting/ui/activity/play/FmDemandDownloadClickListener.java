/*
 * Turns a click on a demand-list row's download control into OPERATION_DOWNLOAD_VOD for that row,
 * sent to the adapter's operation listener.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class FmDemandDownloadClickListener implements View.OnClickListener {
    final FmDemandPlayListAdapter adapter;
    final int position;

    FmDemandDownloadClickListener(FmDemandPlayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // If no operation listener is attached, the click is dropped.
        if(adapter.operationListener != null) {
            adapter.operationListener.onOperation(EnumPAOperation.OPERATION_DOWNLOAD_VOD, position);
        }
    }
}
