package com.dalravik.tingting.view;

/**
 * Sets clickEnabled back to true when this deferred task runs.
 */
class MiniPlayerEnableFlagC implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerEnableFlagC(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {
        miniPlayerView.clickEnabled = true;
    }
}
