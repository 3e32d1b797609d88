/*
 * Opens the radio frequency screen for a favorite radio row, using the adapter's context and the
 * item's fm id. Unlike the delete listener for the same rows, it goes around the adapter's
 * listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class FavoriteRadioOpenListener implements View.OnClickListener {
    final FavoriteMyRadioAdapter adapter;
    final FavoriteMyRadioItem item;

    FavoriteRadioOpenListener(FavoriteMyRadioAdapter adapter, FavoriteMyRadioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openRadioFrequency(adapter.context, item.getFmId());
    }
}
