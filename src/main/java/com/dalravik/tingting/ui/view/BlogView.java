package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.BlogRecommendResponse;
import com.dalravik.tingting.response.BlogSecondResponse;

/**
 * Screen side of BlogRecommendPresenter. showError's type is one of the presenter's TYPE_
 * constants, telling which of the three loads failed.
 */
public interface BlogView {
    public void onRecommendLoaded(BlogRecommendResponse.BlogObj obj);

    public void onAdvertLoaded(AdvertResponse response);

    public void onSecondLoaded(BlogSecondResponse.SencondObj obj);

    public void showError(String type, String message);
}
