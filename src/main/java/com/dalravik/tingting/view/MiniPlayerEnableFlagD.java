package com.dalravik.tingting.view;

/**
 * Sets clickEnabled back to true when this deferred task runs.
 */
class MiniPlayerEnableFlagD implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerEnableFlagD(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {
        miniPlayerView.clickEnabled = true;
    }
}
