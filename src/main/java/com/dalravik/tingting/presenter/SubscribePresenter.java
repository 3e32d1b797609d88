package com.dalravik.tingting.presenter;

import android.os.Handler;

public class SubscribePresenter {
    /**
     * Uses the constructing thread's Looper; create on the main thread so posted view updates run
     * there.
     */
    Handler handler = new Handler();

    // operate view
    com.dalravik.tingting.ui.view.SubscribeView view;
    // operate data
    private com.dalravik.tingting.playlist.SubscribeApi model;

    public SubscribePresenter(com.dalravik.tingting.ui.view.SubscribeView view) {
        model = new com.dalravik.tingting.playlist.loader.SubscribeApiImpl();
        this.view = view;
    }

    /**
     * get subscribe radio id
     */
    public void loadSubscribeIds() {
        view.showLoading();
        model.loadSubscribedIds(new SubscribeIdsCallback(this));
    }

    /**
     * get subscribe radio list
     *
     * @param albumIds all ids
     */
    public void loadSubscribeInfo(String albumIds) {
        view.showLoading();
        model.loadSubscribeList(new SubscribeInfoCallback(this), albumIds);
    }

    /**
     * newVodNum is kept in the callback and returned to the view on success; albumId goes to the
     * data source.
     */
    public void addSubscribe(int albumId, int newVodNum) {
        model.addSubscribe(new AddSubscribeCallback(this, newVodNum), albumId);
    }
}
