/*
 * Pages through play history and clears it. The presenter is itself the callback for history pages
 * and is passed to the data source at construction, while clearHistory uses a separate
 * ClearHistoryCallback. Both paths post their results to this presenter's handler.
 */
package com.dalravik.tingting.presenter;

import android.os.Handler;
import android.os.Looper;

import com.dalravik.tingting.bean.PlayHistoryBean;

import java.util.List;

public class PlayHistoryPresenter implements Callback<List<PlayHistoryBean>> {
    Handler handler = new Handler(Looper.myLooper());

    com.dalravik.tingting.ui.view.PlayHistoryView view;  // operate view
    private com.dalravik.tingting.playlist.PlayHistoryApi dataSource; // operate data

    public PlayHistoryPresenter(com.dalravik.tingting.ui.view.PlayHistoryView view) {
        this.view = view;
        this.dataSource = new com.dalravik.tingting.playlist.loader.PlayHistoryApiImpl(this);
    }

    public void loadHistoryPage(int page, int pageSize) {
        view.showLoading();
        // No callback is passed here: results return through this presenter's onSuccess or
        // onError, which the data source received at construction.
        dataSource.loadHistory(page, pageSize);
    }

    public void clearHistory() {
        dataSource.clearHistory(new ClearHistoryCallback(this));
    }

    @Override
    public void onSuccess(List<PlayHistoryBean> beanList) {
        handler.post(new ListResultPoster(this, beanList));
    }

    @Override
    public void onError(String errorMessage) {
        handler.post(new ListErrorPoster(this));
    }
}
