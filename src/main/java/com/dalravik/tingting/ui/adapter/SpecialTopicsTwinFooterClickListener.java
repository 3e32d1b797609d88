/*
 * Sends a footer click, together with the clicked view, to the adapter's handleItemClick and keeps
 * no item data itself.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SpecialTopicsTwinFooterClickListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;

    SpecialTopicsTwinFooterClickListener(SpecialTopicsTwinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleItemClick(view);
    }
}
