/*
 * Starts the discover-page network tasks: recommendations for the fm_index key and the radio type
 * info. Each task is wired to the caller's callback and gets no Context.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.playlist.DiscoverApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.RadioTypeRequest;
import com.dalravik.tingting.request.RecommendRequest;
import com.dalravik.tingting.response.RadioTypeResponse;

import java.util.List;

public class DiscoverApiImpl implements DiscoverApi {
    /**
     * Read once per instance; DiscoverTask reads it through its api field to build the no-data
     * message.
     */
    Resources resources = TTApplication.getAppResources();
    @Override
    public void loadRecommendList(Callback<List<RecommendInfo>> callback) {
        // Runs on AsyncTask's thread pool executor, so this load can overlap other tasks instead
        // of waiting in the default serial queue.
        new RecommendTask(this, null, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RecommendRequest("fm_index"));
    }

    @Override
    public void loadDiscoverInfo(Callback<RadioTypeResponse.DiscoverInfo> callback) {
        RadioTypeRequest request = new RadioTypeRequest();

        new DiscoverTask(this, null,false, callback).execute(request);
    }

}
