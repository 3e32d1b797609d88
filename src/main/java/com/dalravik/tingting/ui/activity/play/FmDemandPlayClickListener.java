/*
 * Reports a click on a demand-list row as OPERATION_LIST_PLAY to the adapter's operation listener,
 * for the position captured at construction.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class FmDemandPlayClickListener implements View.OnClickListener {
    final FmDemandPlayListAdapter adapter;
    final int position;

    FmDemandPlayClickListener(FmDemandPlayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the adapter has no operation listener.
        if(adapter.operationListener != null){
            adapter.operationListener.onOperation(EnumPAOperation.OPERATION_LIST_PLAY, position);
        }

    }
}
