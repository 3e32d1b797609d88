/*
 * Sets the mini player's description text when run, using a string captured at construction.
 */
package com.dalravik.tingting.view;

class MiniPlayerDescUpdater implements Runnable {

    final String desc;
    final MiniPlayerView miniPlayerView;

    MiniPlayerDescUpdater(MiniPlayerView minPlayerView, String desc) {
        this.miniPlayerView = minPlayerView;
        this.desc = desc;
    }

    @Override
    public void run() {
        miniPlayerView.tvDes.setText(desc);
    }
}
