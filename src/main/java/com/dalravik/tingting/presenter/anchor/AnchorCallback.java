/*
 * Hands each anchor load outcome to the presenter's Handler as a Runnable, so the view is updated
 * on the thread that created the presenter rather than on the thread that calls back.
 */
package com.dalravik.tingting.presenter.anchor;

import com.dalravik.tingting.bean.playentity.AnchorEntity;
import com.dalravik.tingting.presenter.Callback;

class AnchorCallback implements Callback<AnchorEntity> {

    final AnchorPresenter presenter;

    AnchorCallback(AnchorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AnchorEntity data) {
        presenter.handler.post(new AnchorReadyRunnable(this, data));
    }

    @Override
    public void onError(String errorInfo) {
        presenter.handler.post(new AnchorErrorRunnable(this, errorInfo));
    }
}
