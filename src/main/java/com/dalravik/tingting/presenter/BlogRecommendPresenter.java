/*
 * Starts three independent loads for the recommend screen (adverts, recommended blogs and a second
 * list), each with its own callback that posts back to this presenter's handler. None of these
 * loads shows or hides loading, and their errors are told apart by the type string that each error
 * poster passes to showError.
 */
package com.dalravik.tingting.presenter;

import android.os.Handler;
import android.os.Looper;

public class BlogRecommendPresenter {

    public static final String TYPE_ADVERT = "advert";
    public static final String TYPE_SECOND = "second";
    public static final String TYPE_RECOMMEND = "recommnd";

    /**
     * Bound to the looper of the thread that constructs the presenter; every poster created for
     * this presenter runs there.
     */
    Handler handler = new Handler(Looper.myLooper());
    com.dalravik.tingting.ui.view.BlogView view;  // operate view
    private com.dalravik.tingting.playlist.BlogRecommendApi model; // operate data

    public BlogRecommendPresenter(com.dalravik.tingting.ui.view.BlogView view) {
        model = new com.dalravik.tingting.playlist.loader.RecommendDataSource();
        this.view = view;
    }

    /**
     * 加载电台推荐
     *
     * @param page     页码
     * @param pageSize 分页数量
     */
    public void loadRecommendBlogs(int page, int pageSize) {
        model.loadBlogRecommend(page, pageSize, new BlogRecommendCallback(this));
    }

    /**
     * 加载广告
     */
    public void loadAdverts() {
        model.loadAdverts(new AdvertCallback(this));
    }

    /**
     * 加载某些份节目
     */
    public void loadSecondBlogs() {
        model.loadBlogSecond(new BlogSecondCallback(this));
    }
}
