/*
 * Switches the mini player from its play icon to its refresh icon when run, and notifies the
 * view's handler with message code 102.
 */
package com.dalravik.tingting.view;

import android.os.Message;
import android.view.View;

class MiniPlayerRefreshStart implements Runnable {

    final MiniPlayerView miniPlayerView;
    final boolean animate;

    MiniPlayerRefreshStart(MiniPlayerView miniPlayerView, boolean animate) {
        this.miniPlayerView = miniPlayerView;
        this.animate = animate;
    }

    @Override
    public void run() {

        miniPlayerView.ivPlay.setVisibility(View.GONE);
        miniPlayerView.ivRefersh.setVisibility(View.VISIBLE);
        Message msg = miniPlayerView.handler.obtainMessage(102);
        msg.sendToTarget();
        // Any running animation is cleared first, so a new rotation starts from the beginning;
        // with animate false the icon is left still.
        miniPlayerView.ivRefersh.clearAnimation();
        if (animate)
            miniPlayerView.ivRefersh.startAnimation(miniPlayerView.rotateAnimation);
    }
}
