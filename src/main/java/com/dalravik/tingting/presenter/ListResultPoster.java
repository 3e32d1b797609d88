/*
 * Holds the presenter itself rather than a callback, because PlayHistoryPresenter is its own
 * history callback; it hides loading, then shows the page.
 */
package com.dalravik.tingting.presenter;

import java.util.List;

class ListResultPoster implements Runnable {
    final PlayHistoryPresenter presenter;
    final List list;

    ListResultPoster(PlayHistoryPresenter playHistoryPresenter, List historyBeanList) {
        presenter = playHistoryPresenter;
        list = historyBeanList;
    }

    @Override public void run() {
        presenter.view.hideLoading();
        presenter.view.showHistory(list);
    }
}
