/*
 * Passes the history row position captured at creation to the adapter's listener through
 * onIndexChanged; if the adapter has no listener, the tap is dropped.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class MiniPopHistoryClickListener implements View.OnClickListener {
    final MiniPopHistoryAdapter adapter;
    final int position;

    MiniPopHistoryClickListener(MiniPopHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onIndexChanged(position);
        }
    }
}
