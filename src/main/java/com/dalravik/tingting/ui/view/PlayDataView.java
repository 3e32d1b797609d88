/*
 * Callbacks for a play-data request; success carries no data, only the signal that the request
 * finished.
 */
package com.dalravik.tingting.ui.view;

/**
 * Screen side of PlayDataPresenter.
 */
public interface PlayDataView {
    public void showLoading();

    public void hideLoading();

    public void onPlayDataSuccess();

    public void showError(String type, String message);
}
