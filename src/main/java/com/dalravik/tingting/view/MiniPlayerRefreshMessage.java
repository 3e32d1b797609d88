/*
 * Sends message code 100 to the mini player's handler when run, so that message is handled on the
 * thread the handler is bound to.
 */
package com.dalravik.tingting.view;

import android.os.Message;

class MiniPlayerRefreshMessage implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerRefreshMessage(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {
        Message msg = miniPlayerView.handler.obtainMessage(100);
        msg.sendToTarget();
    }
}
