/*
 * Returns second-channel results to BlogSecChannelPresenter's handler: a success goes through
 * SecChannelPoster, which posts once more before the view sees it, and an error goes to
 * ErrorReporter.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogSecChannelResponse;

class SecChannelCallback implements Callback<BlogSecChannelResponse.SenChannel> {

    final BlogSecChannelPresenter presenter;

    SecChannelCallback(BlogSecChannelPresenter blogClickableRadioPrsenter) {
        presenter = blogClickableRadioPrsenter;
    }

    @Override public void onSuccess(BlogSecChannelResponse.SenChannel channel) {
        presenter.handler.post(new SecChannelPoster(this, channel));
    }

    @Override public void onError(String message) {
        presenter.handler.post(new ErrorReporter(this, message));
    }
}
