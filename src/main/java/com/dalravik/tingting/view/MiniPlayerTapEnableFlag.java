/*
 * Sets the mini player's clickEnabled flag back to true when run.
 */
package com.dalravik.tingting.view;

class MiniPlayerTapEnableFlag implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerTapEnableFlag(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {
        miniPlayerView.clickEnabled = true;
    }
}
