/*
 * Runs on the presenter's Handler thread after a successful anchor load, hiding the loading
 * indicator shown by loadAnchors and then passing the entity to showAnchor.
 */
package com.dalravik.tingting.presenter.anchor;

import com.dalravik.tingting.bean.playentity.AnchorEntity;

class AnchorReadyRunnable implements Runnable {
    
    final AnchorCallback callback;
    final AnchorEntity entity;

    AnchorReadyRunnable(AnchorCallback callback, AnchorEntity entity) {
        super();
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showAnchor(entity);
    }
}
