/*
 * Forwards the discover-info result to the presenter's Handler, wrapping success in
 * DiscoverSuccessRunnable and failure in DiscoverErrorRunnable, so the view sees either outcome on
 * the presenter's thread.
 */
package com.dalravik.tingting.presenter.anchor;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.RadioTypeResponse;

class DiscoverCallback implements Callback<RadioTypeResponse.DiscoverInfo> {

    final DiscoverPresenter presenter;

    DiscoverCallback(DiscoverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RadioTypeResponse.DiscoverInfo info) {
        presenter.handler.post(new DiscoverSuccessRunnable(this, info));
    }

    @Override
    public void onError(String errorInfo) {
        presenter.handler.post(new DiscoverErrorRunnable(this, errorInfo));
    }
}
