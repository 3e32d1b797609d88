/*
 * Reports a click to open a favorite's detail to the adapter's listener as the row position, the
 * "detail" tag and a zero id, if a listener is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class FavoriteDetailClickListener implements View.OnClickListener {
    final FavoriteAdapter adapter;
    final int position;

    FavoriteDetailClickListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(position, "detail", 0);
        }
    }
}
