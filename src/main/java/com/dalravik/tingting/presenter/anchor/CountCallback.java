/*
 * Passes a loaded count directly to the view on the thread that calls onSuccess, with no Handler
 * post, and does nothing on error.
 */
package com.dalravik.tingting.presenter.anchor;

import com.dalravik.tingting.presenter.Callback;

class CountCallback implements Callback<Integer> {
    
    final CountPresenter presenter;

    CountCallback(CountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Integer data) {
        // Skips the update when the presenter holds no view.
        if (presenter.view != null) {
            presenter.view.showCount(data);
        }
    }

    @Override
    public void onError(String errorInfo) {
    }
}
