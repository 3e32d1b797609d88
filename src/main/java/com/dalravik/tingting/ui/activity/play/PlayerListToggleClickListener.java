/*
 * A click on the toggle view only closes the subscribe menu; opening it is done by
 * PlayerListRefreshClickListener.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

class PlayerListToggleClickListener implements View.OnClickListener {
    final PlayerListWindow window;

    PlayerListToggleClickListener(PlayerListWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismissSubscribeMenu();
    }
}
