/*
 * Callbacks for one blog channel load: loading toggles, an error with type and message, or the
 * SenChannel data from the response.
 */
package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.response.BlogSecChannelResponse;

/**
 * Screen side of BlogSecChannelPresenter.
 */
public interface SecChannelView {
    public void showLoading();

    public void hideLoading();

    public void showError(String type, String message);

    public void onSecChannelLoaded(BlogSecChannelResponse.SenChannel channel);
}
