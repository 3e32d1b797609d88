/*
 * Loads the parts of the blog recommend page: the recommend block, the adverts and the
 * second-level categories. Each part has a private helper that builds a request and starts a task
 * on the AsyncTask thread pool, so the parts can load in parallel. The recommend and category
 * tasks read resources from this owner for their no-data message.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.playlist.BlogRecommendApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.AdvertRequest;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.BlogRecommendResponse;
import com.dalravik.tingting.response.BlogSecondResponse;

public class RecommendDataSource implements BlogRecommendApi {
    /**
     * Package-visible for BlogRecommendTask and SecondCategoryTask; fetched once per instance.
     */
    Resources resources = TTApplication.getAppResources();

    @Override
    public void loadBlogRecommend(int currentPage, int numPerPageInt, Callback<BlogRecommendResponse.BlogObj> callback) {
        executeRecommend(callback);
    }

    @Override
    public void loadAdverts(Callback<AdvertResponse> callback) {
        executeAdvert(callback);
    }

    @Override
    public void loadBlogSecond(Callback<BlogSecondResponse.SencondObj> callback) {
        executeSecondCategories(callback);
    }

    private void executeSecondCategories(Callback<BlogSecondResponse.SencondObj> callback) {
        BaseRequest request = new BaseRequest();
        new SecondCategoryTask(this, null, false, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    private void executeAdvert(Callback<AdvertResponse> callback) {
        // The advert request carries a fixed string key plus the current screen width and height
        // from ScreenUtil, read at call time.
        AdvertRequest request = new AdvertRequest("boke_ori", ScreenUtil.getWidth(), ScreenUtil.getHeight());
        new AdvertTask(this, null, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    private void executeRecommend(Callback<BlogRecommendResponse.BlogObj> callback) {
        new BlogRecommendTask(this, null, false, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new BaseRequest());
    }
}
