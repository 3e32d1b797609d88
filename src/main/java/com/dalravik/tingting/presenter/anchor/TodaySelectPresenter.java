/*
 * Acts as both the loader and the callback for today's selection. loadSelection shows loading and
 * passes this presenter to the model. onSuccess and onError each post a runnable to handler, so
 * the view hides loading and, on success, shows the list on the presenter's thread.
 */
package com.dalravik.tingting.presenter.anchor;

import android.os.Handler;
import android.os.Looper;

import com.dalravik.tingting.bean.playentity.TodaySelectInfo;
import com.dalravik.tingting.playlist.TodaySelectApi;
import com.dalravik.tingting.playlist.loader.TodaySelectApiImpl;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.presenter.SelectionLoader;
import com.dalravik.tingting.ui.view.TodaySelectView;

import java.util.List;

public class TodaySelectPresenter implements Callback<List<TodaySelectInfo>>,
        SelectionLoader {

    /**
     * Bound to the Looper of the constructing thread, where both runnables execute.
     */
    Handler handler = new Handler(Looper.myLooper());
    TodaySelectView view;
    TodaySelectApi model;

    public TodaySelectPresenter(TodaySelectView todaySelectView) {
        this.view = todaySelectView;
        model = new TodaySelectApiImpl();
    }

    @Override
    public void loadSelection(int id) {
        view.showLoading();
        model.loadTodaySelect(id, this);
    }

    @Override
    public void onSuccess(List<TodaySelectInfo> list) {
        handler.post(new TodaySelectSuccessRunnable(this, list));
    }

    @Override
    public void onError(String errorInfo) {
        handler.post(new TodaySelectErrorRunnable(this));
    }
}
