package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;

import java.util.List;

/**
 * Screen side of MyRadioPresenter: favorite radio ids first, then the radios for a batch of ids.
 */
public interface MyRadioView {
    public void showLoading();

    public void hideLoading();

    /**
     * type is empty for these loads; message is the error text from the data source.
     */
    public void showError(String type, String message);

    public void onFavoriteIdsLoaded(List<Integer> ids);

    public void onFavoriteListLoaded(List<FavoriteMyRadioItem> list);
}
