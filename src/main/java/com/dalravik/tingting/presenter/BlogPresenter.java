package com.dalravik.tingting.presenter;

import android.os.Handler;
import android.os.Looper;

public class BlogPresenter {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    /**
     * Uses the constructing thread's Looper; create on the main thread so posted view updates run
     * there.
     */
    Handler handler = new Handler(Looper.myLooper());

    com.dalravik.tingting.ui.view.BlogDataView view;  // operate view
    private com.dalravik.tingting.playlist.BlogAreaApi model; // operate data

    public BlogPresenter(com.dalravik.tingting.ui.view.BlogDataView view) {
        this.view = view;
        model = new com.dalravik.tingting.playlist.loader.BlogDataSource();
    }

    /**
     * Get blog data list
     *
     * @param type       list type, 1 to 3
     * @param areaId     area id
     * @param page       page number
     * @param size       page size
     */
    public void loadBlogDataList(int type, int areaId, int page, int size) {
        // Shows loading before the request; BlogDataListPoster or BlogErrorPoster hides it on the
        // handler thread.
        view.showLoading();
        model.loadFmZoneList(type, areaId, page, size, new BlogDataListCallback(this));
    }

    /**
     * get blog area list
     *
     * @param page page number
     * @param size page size
     */
    public void loadBlogArea(int page, int size) {
        view.showLoading();
        // Shows loading before the request; BlogAreaPoster or BlogAreaErrorPoster hides it on the
        // handler thread.
        model.loadAreaList(page, size, new BlogAreaCallback(this));
    }

    /**
     * Get native area
     */
    public void loadNativeArea() {
        view.showLoading();
        model.loadNativeArea(new NativeAreaCallback(this));
    }
}
