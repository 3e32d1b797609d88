package com.dalravik.tingting.presenter;

/**
 * Forwards the flag from clearHistory to the view on the presenter's handler thread.
 */
class ClearHistoryCallback implements Callback<Boolean> {
    final PlayHistoryPresenter presenter;

    ClearHistoryCallback(PlayHistoryPresenter playHistoryPresenter) {
        presenter = playHistoryPresenter;
    }

    @Override public void onSuccess(Boolean flag) {
        presenter.handler.post(new BooleanResultPoster(this, flag));
    }

    @Override public void onError(String message) {
    }
}
