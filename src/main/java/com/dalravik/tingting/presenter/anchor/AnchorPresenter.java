/*
 * Starts an anchor load: the view shows loading, then the model fetches with an AnchorCallback,
 * whose outcome returns to the view through runnables posted to handler.
 */
package com.dalravik.tingting.presenter.anchor;

import android.os.Handler;
import android.os.Looper;

import com.dalravik.tingting.playlist.AnchorApi;
import com.dalravik.tingting.playlist.loader.AnchorApiImpl;
import com.dalravik.tingting.presenter.AnchorLoader;
import com.dalravik.tingting.ui.view.AnchorView;

public class AnchorPresenter implements AnchorLoader {

    AnchorView view;
    AnchorApi model;
    
    /**
     * Posts run on the Looper of the thread that built the presenter, so that thread must have a
     * Looper.
     */
    Handler handler = new Handler(Looper.myLooper());
    
    public AnchorPresenter(AnchorView view) {
        this.view = view;
        this.model = new AnchorApiImpl();
    }
    
    @Override
    public void loadAnchors(int albumId, int vodId, int programId) {
          view.showLoading();
          model.loadAnchor(albumId, vodId, programId, new AnchorCallback(this));
    }

}
