/*
 * Requests a count for an object type and id from CommentCountDataSource; the result reaches the
 * view through a CountCallback, which calls showCount, and no loading indicator or error display
 * is involved.
 */
package com.dalravik.tingting.presenter.anchor;

import android.os.Handler;
import android.os.Looper;

import com.dalravik.tingting.playlist.CountApi;
import com.dalravik.tingting.playlist.loader.CommentCountDataSource;
import com.dalravik.tingting.presenter.CountLoader;
import com.dalravik.tingting.ui.view.CountView;

public class CountPresenter implements CountLoader {

    CountView view;
    CountApi model;
    private Handler handler = new Handler(Looper.myLooper());

    public CountPresenter(CountView countView) {
        view = countView;
        model = new CommentCountDataSource();
    }

    @Override
    public void loadCount(int objType, int objId) {
        model.loadCount(objType, objId, new CountCallback(this));
    }

}
