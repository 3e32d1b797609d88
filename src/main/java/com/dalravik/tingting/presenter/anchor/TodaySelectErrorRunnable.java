/*
 * After a failed today-select load, hides the loading indicator on the presenter's thread; the
 * error text never reaches the view.
 */
package com.dalravik.tingting.presenter.anchor;

class TodaySelectErrorRunnable implements Runnable {

    final TodaySelectPresenter presenter;

    TodaySelectErrorRunnable(TodaySelectPresenter todaySelectPresenter) {
        super();
        this.presenter = todaySelectPresenter;
    }

    @Override
    public void run() {
        presenter.view.hideLoading();
    }
}
