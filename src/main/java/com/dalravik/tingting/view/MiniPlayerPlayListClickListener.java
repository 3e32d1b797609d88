/*
 * Playlist-button click handler for the mini player; the debouncing base class drops repeated taps
 * and forwards each accepted click to clickPalyListView.
 */
package com.dalravik.tingting.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MiniPlayerPlayListClickListener extends DebouncingOnClickListener {

    final MiniPlayerView$$ViewBinder binder;

    final MiniPlayerView miniPlayerView;

    MiniPlayerPlayListClickListener(MiniPlayerView$$ViewBinder binder, MiniPlayerView miniPlayerView) {
        this.binder = binder;
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void doClick(View view) {
        miniPlayerView.clickPalyListView();
    }
}
