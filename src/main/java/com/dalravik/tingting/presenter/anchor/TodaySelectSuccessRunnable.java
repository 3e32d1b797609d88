/*
 * On the presenter's Handler thread, hides the loading indicator shown by loadSelection, then
 * passes the raw list to showTodaySelect.
 */
package com.dalravik.tingting.presenter.anchor;

import java.util.List;

class TodaySelectSuccessRunnable implements Runnable {

    final TodaySelectPresenter presenter;
    final List list;

    TodaySelectSuccessRunnable(TodaySelectPresenter presenter, List list) {
        super();
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void run() {
        presenter.view.hideLoading();
        presenter.view.showTodaySelect(list);
    }
}
