/*
 * Asks the adapter's delete listener to remove the style item at the position that was captured
 * when this listener was built.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class CustomStyleClickListener implements View.OnClickListener {
    final CustomStyleAdapter adapter;
    final int position;

    CustomStyleClickListener(CustomStyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.deleteListener.onItemDelete(position);
    }
}
