/*
 * Loads pages of second-level blog channels. Type, podcast type, page and limit go into one
 * request, which a ChannelTask runs on the AsyncTask thread pool.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.playlist.BlogSecChannelApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.BlogSecChannelRequest;
import com.dalravik.tingting.response.BlogSecChannelResponse;

public class ChannelDataSource implements BlogSecChannelApi {
    private Resources resources = TTApplication.getAppResources();

    @Override
    public void loadSecChannel(Context mContext, int type, int podcastType, int page, int limit, Callback<BlogSecChannelResponse.SenChannel> callback) {
        // The caller's Context is handed to the task, and progress display is turned on.
        BlogSecChannelRequest request = new BlogSecChannelRequest(type, podcastType, page, limit);
        new ChannelTask(this, mContext, true, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }
}
