/*
 * Opens the subscribe menu for the date list it was given, passing the window's current dateIndex
 * as the current entry.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import java.util.ArrayList;

class PlayerListRefreshClickListener implements View.OnClickListener {
    final PlayerListWindow window;
    final ArrayList list;


    PlayerListRefreshClickListener(PlayerListWindow window, ArrayList list) {
        this.window = window;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        window.showSubscribeMenu(list, window.dateIndex);
    }
}
