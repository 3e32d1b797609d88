/*
 * Sets the mini player's title text when run, using a string captured at construction.
 */
package com.dalravik.tingting.view;

class MiniPlayerTitleUpdater implements Runnable {

    final String title;
    final MiniPlayerView miniPlayerView;

    MiniPlayerTitleUpdater(MiniPlayerView miniPlayerView, String title) {

        this.miniPlayerView = miniPlayerView;
        this.title = title;
    }

    @Override
    public void run() {
        miniPlayerView.tvTitle.setText(title);
    }
}
