/*
 * First hop of a channel result: instead of touching the view, it queues a SecChannelDelayedPoster
 * on the same handler, so the update runs after any messages already queued.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogSecChannelResponse;

class SecChannelPoster implements Runnable {

    final SecChannelCallback callback;
    final BlogSecChannelResponse.SenChannel channel;

    SecChannelPoster(SecChannelCallback secChannelCallback, BlogSecChannelResponse.SenChannel senChannel) {
        callback = secChannelCallback;
        channel = senChannel;
    }

    @Override public void run() {
        callback.presenter.handler.post(new SecChannelDelayedPoster(this));
    }
}
