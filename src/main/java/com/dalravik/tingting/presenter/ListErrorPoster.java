package com.dalravik.tingting.presenter;

class ListErrorPoster implements Runnable {
    final PlayHistoryPresenter presenter;

    ListErrorPoster(PlayHistoryPresenter playHistoryPresenter) {
        presenter = playHistoryPresenter;
    }

    /**
     * Hides loading on the handler's thread; the view has no way to show the message.
     */
    @Override public void run() {
        presenter.view.hideLoading();
    }
}
