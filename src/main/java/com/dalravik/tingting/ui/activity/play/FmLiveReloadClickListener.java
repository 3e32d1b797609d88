/*
 * Sends OPERATION_LIST_RELOAD for one live-list row to the adapter's operation listener when that
 * row's reload control is clicked.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class FmLiveReloadClickListener implements View.OnClickListener {
    final FmLivePlayListAdapter adapter;
    final int position;

    FmLiveReloadClickListener(FmLivePlayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no listener attached the click does nothing.
        if(adapter.operationListener != null) {
            adapter.operationListener.onOperation(EnumPAOperation.OPERATION_LIST_RELOAD, position);
        }
    }
}
