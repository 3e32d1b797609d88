/*
 * Second hop of a channel result: it hides loading, then gives the view the channel held by the
 * first poster.
 */
package com.dalravik.tingting.presenter;

class SecChannelDelayedPoster implements Runnable {
    final SecChannelPoster callback;

    SecChannelDelayedPoster(SecChannelPoster secChannelPoster) {
        callback = secChannelPoster;
    }

    @Override public void run() {
        callback.callback.presenter.view.hideLoading();
        callback.callback.presenter.view.onSecChannelLoaded(callback.channel);
    }
}
