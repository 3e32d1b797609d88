/*
 * Sends a header click, together with the clicked view, to the adapter's handleItemClick and keeps
 * no item data itself.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SpecialTopicsTwinHeaderClickListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;

    SpecialTopicsTwinHeaderClickListener(SpecialTopicsTwinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleItemClick(view);
    }
}
