/*
 * Forwards the recommendation list result to the DiscoverPresenter's handler, wrapping success in
 * RecommendSuccessRunnable and failure in RecommendErrorRunnable, so the view is updated on the
 * presenter's thread.
 */
package com.dalravik.tingting.presenter.anchor;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.presenter.Callback;

import java.util.List;

class RecommendCallback implements Callback<List<RecommendInfo>> {

    final DiscoverPresenter presenter;

    RecommendCallback(DiscoverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<RecommendInfo> list) {
        presenter.handler.post(new RecommendSuccessRunnable(this, list));
    }

    @Override
    public void onError(String errorInfo) {
        presenter.handler.post(new RecommendErrorRunnable(this, errorInfo));
    }
}
