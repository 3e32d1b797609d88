/*
 * Drives the discover screen: loadTypes and loadRecommend each hand their own callback to
 * DiscoverApiImpl, and those callbacks post results through the shared handler to the view, with
 * only loadRecommend showing loading. mergeTags is a separate step that rewrites a freshly loaded
 * "yinyue" tag list in place to follow the locally cached order. It changes nothing when the cache
 * is empty or when either list has no item with that key.
 */
package com.dalravik.tingting.presenter.anchor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.playlist.DiscoverApi;
import com.dalravik.tingting.playlist.loader.DiscoverApiImpl;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.view.DiscoverView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DiscoverPresenter {

    /**
     * The callbacks post here; it runs on the Looper of the thread that built the presenter.
     */
    Handler handler = new Handler(Looper.myLooper());
    private DiscoverApi model;
    DiscoverView view;

    public DiscoverPresenter(DiscoverView discoverView) {
        view = discoverView;
        model = new DiscoverApiImpl();
    }

    public void loadTypes() {
        model.loadDiscoverInfo(new DiscoverCallback(this));
    }

    public void loadRecommend() {
        view.showLoading();
        model.loadRecommendList(new RecommendCallback(this));
    }

    // Reorders the "yinyue" tags of the given info to follow the cached order, new tags appended last.
    public void mergeTags(Activity activity, RadioTypeResponse.DiscoverInfo info) {
        String content = LocalCacheDao.getInstance(activity).getDiscoverContent("unique");
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Gson gson = new Gson();
        // Parsed afresh on each call, so the edits to cachedTags below are never written back to
        // the cache.
        RadioTypeResponse.DiscoverInfo cachedInfo = gson.fromJson(content,
                RadioTypeResponse.DiscoverInfo.class);
        ArrayList cachedTags = null;
        for (int i = 0; i < cachedInfo.guangbo.size(); i++) {
            RadioTypeResponse.GuangboItem item = cachedInfo.guangbo.get(i);
            if (item.key.equals("yinyue")) {
                cachedTags = item.tags;
                break;
            }
        }

        ArrayList freshTags = null;

        if (cachedTags != null) {
            for (int i = 0; i < info.guangbo.size(); i++) {
                RadioTypeResponse.GuangboItem item = info.guangbo.get(i);
                if (item.key.equals("yinyue")) {
                    freshTags = item.tags;
                    break;
                }
            }
        }
        if (cachedTags == null || freshTags == null) {
            return;
        }
        // Example: cached [A,B,C] and fresh [C,D,A]; retainAll gives [A,C], removeAll leaves fresh
        // as [D], addAll gives [A,C,D], and fresh is refilled as [A,C,D], so B, which the server
        // no longer lists, is dropped.
        cachedTags.retainAll(freshTags);
        freshTags.removeAll(cachedTags);
        cachedTags.addAll(freshTags);
        freshTags.clear();
        freshTags.addAll(cachedTags);
    }

}
