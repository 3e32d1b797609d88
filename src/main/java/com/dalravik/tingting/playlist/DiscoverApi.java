/*
 * Declares the two discover-page loads: a list of recommend items and one discover info object,
 * each returned through its callback.
 */
package com.dalravik.tingting.playlist;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.RadioTypeResponse;

import java.util.List;

public interface DiscoverApi {
    void loadRecommendList(Callback<List<RecommendInfo>> callback);
    void loadDiscoverInfo(Callback<RadioTypeResponse.DiscoverInfo> callback);
}
