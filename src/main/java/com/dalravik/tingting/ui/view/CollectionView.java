/*
 * Callbacks for a collection screen covering two requests: loading the collection and cancelling a
 * favorite.
 */
package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.response.CollectionResponse;

/**
 * Screen side of CollectionPresenter.
 */
public interface CollectionView {
    public void showLoading();

    public void hideLoading();

    public void showError(String type, String message);

    public void onCollectionLoaded(CollectionResponse response);

    /**
     * Carries the whole cancel response rather than a parsed field.
     */
    public void onFavoriteCanceled(CancelFavoriteResponse response);
}
