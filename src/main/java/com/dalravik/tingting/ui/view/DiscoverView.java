package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.response.RadioTypeResponse;

import java.util.List;

/**
 * Screen side of DiscoverPresenter. showError's type is "radioType" for the discover load and
 * "recommend" for the recommend load.
 */
public interface DiscoverView {
    public void showLoading();

    public void hideLoading();

    public void showDiscover(RadioTypeResponse.DiscoverInfo info);

    public void showRecommend(List<RecommendInfo> list);

    public void showError(String type, String message);
}
