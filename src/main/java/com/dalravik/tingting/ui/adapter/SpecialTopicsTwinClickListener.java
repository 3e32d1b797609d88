/*
 * Passes a click, with the clicked view itself, to the adapter's handleItemClick; the listener
 * holds no item data of its own.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SpecialTopicsTwinClickListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;

    SpecialTopicsTwinClickListener(SpecialTopicsTwinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleItemClick(view);
    }
}
