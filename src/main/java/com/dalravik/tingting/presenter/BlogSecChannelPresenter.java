/*
 * Loads second-level channel pages: loadSecChannels shows loading and hands the context, type,
 * podcast type, page and limit to the channel data source. The result comes back through
 * SecChannelCallback and two posts on this presenter's handler before the view hides loading.
 */
package com.dalravik.tingting.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BlogSecChannelPresenter {

    public static final int TYPE_CHOICE = 1;
    public static final int TYPE_NEW = 2;
    public static final int TYPE_HOT = 3;

    Handler handler = new Handler(Looper.myLooper());

    com.dalravik.tingting.ui.view.SecChannelView view;  // operate viewer
    private com.dalravik.tingting.playlist.BlogSecChannelApi model; // operate data

    public BlogSecChannelPresenter(com.dalravik.tingting.ui.view.SecChannelView view) {
        model = new com.dalravik.tingting.playlist.loader.ChannelDataSource();
        this.view = view;
    }

    /**
     * 获取二级电台栏目
     */
    public void loadSecChannels(Context context, int type, int podcastType, int page, int limit) {
        view.showLoading();
        model.loadSecChannel(context, type, podcastType, page, limit, new SecChannelCallback(this));
    }
}
