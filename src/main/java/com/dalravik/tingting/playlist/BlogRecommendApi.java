/*
 * Declares three callback-based loads: a paged recommendation list, an advert set and a
 * second-level blog set. The two unpaged calls take only the callback.
 */
package com.dalravik.tingting.playlist;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.BlogRecommendResponse;
import com.dalravik.tingting.response.BlogSecondResponse;

public interface BlogRecommendApi {
    void loadBlogRecommend(int page, int pageSize, Callback<BlogRecommendResponse.BlogObj> callback);

    void loadAdverts(Callback<AdvertResponse> callback);

    void loadBlogSecond(Callback<BlogSecondResponse.SencondObj> callback);
}
