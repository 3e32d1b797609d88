/*
 * Forwards a row click from the add-by-area list to the adapter's listener, passing the holder's
 * position; the click is dropped when no listener is registered.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class AddRadioByAreaClickListener implements View.OnClickListener {

    final AddRadioByAreaListAdapter adapter;
    final CommonViewHolder holder;

    AddRadioByAreaClickListener(AddRadioByAreaListAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read from the holder at click time rather than captured when the row
            // was bound.
            adapter.listener.onPositionChanged(holder.getPosition());
        }
    }
}
