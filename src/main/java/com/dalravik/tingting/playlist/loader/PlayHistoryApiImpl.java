/*
 * Reads and clears play history through the LocalCacheDao singleton on the calling thread, with no
 * network task. Loaded pages go to the callback given at construction. Clearing reports to the
 * callback passed with each call.
 */
package com.dalravik.tingting.playlist.loader;

import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.playlist.PlayHistoryApi;
import com.dalravik.tingting.presenter.Callback;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryApiImpl implements PlayHistoryApi {
    private Callback<List<PlayHistoryBean>> callback;

    public PlayHistoryApiImpl(Callback<List<PlayHistoryBean>> callback) {
        this.callback = callback;
    }

    @Override
    public void clearHistory(Callback<Boolean> callback) {
        // The boolean from the DAO is handed to the callback unchanged. That callback is not
        // null-checked, so callers must supply one.
        boolean cleared = LocalCacheDao.getInstance(TTApplication.getContext()).clearPlayHistory();
        callback.onSuccess(cleared);
    }

    @Override
    public void loadHistory(int page, int pageSize) {
        // With a null constructor callback, the page is not even read from the DAO.
        if (callback != null) {
            ArrayList<PlayHistoryBean> results = LocalCacheDao.getInstance(TTApplication.getContext()).getPlayHistories(page, pageSize);
            callback.onSuccess(results);
        }
    }
}
