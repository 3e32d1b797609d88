package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;

/**
 * Delete handler for a favorite radio row.
 */
class FavoriteRadioDeleteListener implements View.OnClickListener {
    final FavoriteMyRadioAdapter adapter;
    final int position;
    final FavoriteMyRadioItem item;

    FavoriteRadioDeleteListener(FavoriteMyRadioAdapter favoritemyradioadapter, int position, FavoriteMyRadioItem favoritemyradioitem) {
        adapter = favoritemyradioadapter;
        this.position = position;
        item = favoritemyradioitem;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // Sends both the position and the fm id, so the receiver can remove the row and the
            // favorite.
            adapter.listener.listenerMethod(position, "deleteId", item.getFmId());
        }
    }
}
