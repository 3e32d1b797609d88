/*
 * Entry point for blog area data. Each API method builds its request, wraps the caller's Callback
 * in a task bound to this source, and starts it on AsyncTask's shared thread pool, so several
 * loads can run at once. The tasks get no Context and have progress display turned off.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.playlist.BlogAreaApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.request.BlogDataListRequest;
import com.dalravik.tingting.request.NativeAreaRequest;
import com.dalravik.tingting.response.BlogAreaResponse;
import com.dalravik.tingting.response.BlogDataListResponse;
import com.dalravik.tingting.response.NativeAreaResponse;

public class BlogDataSource implements BlogAreaApi {
    /**
     * Package-visible so the task classes can look up localized strings; it is fetched once when
     * the source is created.
     */
    Resources resources = TTApplication.getAppResources();

    @Override
    public void loadFmZoneList(int type, int areaId, int page, int limit, Callback<BlogDataListResponse.FmZzObj> callback) {
        BlogDataListRequest request = new BlogDataListRequest(areaId, page, limit);
        // type is handed to the task's constructor rather than put into the request.
        new BlogListTask(this, type, null, false, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    @Override
    public void loadAreaList(int page, int size, Callback<BlogAreaResponse.AreaObj> callback) {
        BaseRequest request = new BaseRequest();
        new BlogAreaTask(this, null, false, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    @Override
    public void loadNativeArea(Callback<NativeAreaResponse.NativeAreaData> callback) {
        NativeAreaRequest request = new NativeAreaRequest();
        new NativeAreaTask(this, null, false, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }
}
