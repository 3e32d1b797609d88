/*
 * Sets the mini player's shared clickEnabled flag back to true when run.
 */
package com.dalravik.tingting.view;

class MiniPlayerLeftEnableFlag implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerLeftEnableFlag(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {
        miniPlayerView.clickEnabled = true;
    }
}
