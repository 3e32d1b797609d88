/*
 * Puts the window's current blurred bitmap into the list background view; if the field is null,
 * the view is cleared.
 */
package com.dalravik.tingting.ui.activity.play;

class PlayerListBitmapRunnable implements Runnable {
    final PlayerListWindow window;

    PlayerListBitmapRunnable(PlayerListWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.player_list_layout.setImageBitmap(window.blurBitmap);
    }
}
