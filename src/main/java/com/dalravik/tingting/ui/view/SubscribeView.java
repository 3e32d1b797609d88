package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.response.SubscribeGetResponse;

import java.util.List;

/**
 * Screen side of SubscribePresenter.
 */
public interface SubscribeView {
    public void showLoading();

    public void hideLoading();

    public void showError(String type, String message);

    public void onSubscribeIdsLoaded(List<Integer> ids);

    public void onSubscribeListLoaded(List<SubscribeGetResponse.SubscribedAlbum> list);

    /**
     * id is the one given to addSubscribe as its second argument.
     */
    public void onSubscribeAdded(int id);
}
