/*
 * Reports a tapped row's position, fixed when the listener was built, to the adapter's listener
 * through onIndexChanged, and does nothing when no listener is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class MiniPopFMClickListener implements View.OnClickListener {
    final MiniPopFMAdapter adapter;
    final int position;

    MiniPopFMClickListener(MiniPopFMAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onIndexChanged(position);
    }
}
