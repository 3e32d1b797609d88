/*
 * Sets the mini player's shared clickEnabled flag back to true when run, the same flag the other
 * enable runnables reset.
 */
package com.dalravik.tingting.view;

class MiniPlayerPlayListEnableFlag implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerPlayListEnableFlag(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {
        miniPlayerView.clickEnabled = true;
    }
}
