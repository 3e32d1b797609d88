/*
 * Starts playback of audio on demand, local files or live streams through a PlayDataModelImpl
 * built from the play params, and also serves as that model's result callback. When a view is set,
 * each play method shows loading first. The model then reports back through onSuccess or onError,
 * which log the outcome, hide loading and notify the view.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.play.operator.PlayParams;
import com.dalravik.tingting.playlist.PlayDataModel;
import com.dalravik.tingting.playlist.loader.PlayDataModelImpl;
import com.dalravik.tingting.ui.view.PlayDataView;
import com.dalravik.tingting.util.LogUtil;

public class PlayDataPresenter implements Callback<Boolean> {
    private static String TAG = "TTFM/PlayDataPresenter";
    private PlayDataModel model;
    private PlayDataView view;

    /**
     * Without a view, playVod, playLocal and playLive only act on the model and results are only
     * logged.
     */
    public PlayDataPresenter(PlayParams playParams) {
        model = new PlayDataModelImpl(playParams, this);
    }

    public PlayDataPresenter(PlayParams playParams, PlayDataView playDataView) {
        model = new PlayDataModelImpl(playParams, this);
        this.view = playDataView;
    }

    public void playVod() {
        // The view is optional, so every view call is guarded; with the one-argument constructor
        // it stays null.
        if (null != view) {
            view.showLoading();
        }
        model.playVod();
    }

    public void playLocal() {
        if (null != view) {
            view.showLoading();
        }
        model.playLocal();
    }

    public void playLive() {
        if (null != view) {
            view.showLoading();
        }
        model.playLive();
    }


    /**
     * Called directly by the model, not through a handler, so view updates run on whichever thread
     * the model reports from.
     */
    @Override public void onSuccess(Boolean flag) {
        LogUtil.debug(TAG + " : " + flag);
        if (null != view) {
            view.hideLoading();
            view.onPlayDataSuccess();
        }
    }

    @Override public void onError(String message) {
        LogUtil.debug(TAG + " :  error >>> " + message);
        if (null != view) {
            view.hideLoading();
            view.showError("", null);
        }
    }
}
