/*
 * Reports a click on a live-list row as OPERATION_LIST_PLAY to the live adapter's operation
 * listener.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class FmLivePlayClickListener implements View.OnClickListener {
    final FmLivePlayListAdapter adapter;
    /**
     * This field is final, so the listener always reports the row index it was built with.
     */
    final int position;

    FmLivePlayClickListener(FmLivePlayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.operationListener != null) {
            adapter.operationListener.onOperation(EnumPAOperation.OPERATION_LIST_PLAY, position);
        }
    }
}
