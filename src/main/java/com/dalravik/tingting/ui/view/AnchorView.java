/*
 * Callbacks for one anchor screen: loading toggles, an error with a type and message, or the
 * loaded entity.
 */
package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.bean.playentity.AnchorEntity;

/**
 * Screen side of AnchorPresenter.
 */
public interface AnchorView {
    public void showLoading();

    public void hideLoading();

    public void showError(String type, String message);

    public void showAnchor(AnchorEntity entity);
}
