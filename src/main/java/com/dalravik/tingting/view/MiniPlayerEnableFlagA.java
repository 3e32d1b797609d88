package com.dalravik.tingting.view;

/**
 * Sets clickEnabled back to true when this deferred task runs.
 */
class MiniPlayerEnableFlagA implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerEnableFlagA(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {
        miniPlayerView.clickEnabled = true;
    }
}
