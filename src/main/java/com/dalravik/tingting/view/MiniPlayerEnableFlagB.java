package com.dalravik.tingting.view;

/**
 * Sets clickEnabled back to true when this deferred task runs.
 */
class MiniPlayerEnableFlagB implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerEnableFlagB(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {
        miniPlayerView.clickEnabled = true;
    }
}
