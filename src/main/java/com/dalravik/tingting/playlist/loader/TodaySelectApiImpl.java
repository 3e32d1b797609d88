/*
 * Starts a today-selection task with a plain base request and no Context, so items arrive only
 * through the caller's callback.
 */
package com.dalravik.tingting.playlist.loader;

import com.dalravik.tingting.bean.playentity.TodaySelectInfo;
import com.dalravik.tingting.playlist.TodaySelectApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.BaseRequest;

import java.util.List;

public class TodaySelectApiImpl implements TodaySelectApi {
    @Override
    public void loadTodaySelect(int btWallId, Callback<List<TodaySelectInfo>> callback) {

        BaseRequest request = new BaseRequest();
        new TodaySelectTask(this, null, callback).execute(request);
    }
}
