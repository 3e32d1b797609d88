package com.dalravik.tingting.playlist;

import com.dalravik.tingting.bean.playentity.AnchorEntity;
import com.dalravik.tingting.presenter.Callback;

/**
 * Loads the anchors for an album, audio and programme id. The result arrives through the callback.
 */
public interface AnchorApi {
    void loadAnchor(int albumId, int vodId, int programId, Callback<AnchorEntity> callback);
}
