/*
 * Sends OPERATIOIN_LIST_SUBSCRIBE for one live-list row to the adapter's operation listener on
 * click, using the row position captured in the constructor.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class FmLiveSubscribeClickListener implements View.OnClickListener {
    final FmLivePlayListAdapter adapter;
    final int position;

    FmLiveSubscribeClickListener(FmLivePlayListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The guard means a click before a listener is attached does nothing.
        if(adapter.operationListener != null) {
            adapter.operationListener.onOperation(EnumPAOperation.OPERATIOIN_LIST_SUBSCRIBE, position);
        }
    }
}
