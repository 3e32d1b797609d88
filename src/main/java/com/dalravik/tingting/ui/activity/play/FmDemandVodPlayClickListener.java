/*
 * Sends OPERATION_LIST_PLAY for a demand-list row when its play control is clicked. This is the
 * same operation FmDemandPlayClickListener sends, so the receiver sees no difference between the
 * two.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class FmDemandVodPlayClickListener implements View.OnClickListener {
    final FmDemandPlayListAdapter adapter;
    final int position;

    FmDemandVodPlayClickListener(FmDemandPlayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Skipped when no operation listener is set.
        if(adapter.operationListener != null) {
            adapter.operationListener.onOperation(EnumPAOperation.OPERATION_LIST_PLAY, position);
        }
    }
}
