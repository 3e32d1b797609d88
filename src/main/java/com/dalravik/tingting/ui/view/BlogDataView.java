package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.response.BlogAreaResponse;
import com.dalravik.tingting.response.BlogDataListResponse;
import com.dalravik.tingting.response.NativeAreaResponse;

/**
 * Screen side of BlogPresenter: blog lists, the area list and the native area.
 */
public interface BlogDataView {
    public void showLoading();

    public void hideLoading();

    public void showError(String type, String message);

    public void onBlogDataListLoaded(BlogDataListResponse.FmZzObj data);

    public void onBlogAreaLoaded(BlogAreaResponse.AreaObj area);

    public void onNativeAreaLoaded(NativeAreaResponse.NativeAreaData data);
}
