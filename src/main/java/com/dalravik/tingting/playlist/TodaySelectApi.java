/*
 * Declares one load of today-select items for an id, delivered as a list through the callback.
 */
package com.dalravik.tingting.playlist;

import com.dalravik.tingting.bean.playentity.TodaySelectInfo;
import com.dalravik.tingting.presenter.Callback;

import java.util.List;

public interface TodaySelectApi {
    void loadTodaySelect(int id, Callback<List<TodaySelectInfo>> callback);
}
