package com.dalravik.tingting.presenter.anchor;

import java.util.List;

class TodaySelectSuccessRunnable implements Runnable {

    /**
     * Named callback, but it holds the presenter itself, which acts as the model's callback.
     */
    final TodaySelectPresenter callback;
    final List list;

    TodaySelectSuccessRunnable(TodaySelectPresenter callback, List list) {
        super();
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        callback.view.hideLoading();
        callback.view.showTodaySelect(list);
    }
}
