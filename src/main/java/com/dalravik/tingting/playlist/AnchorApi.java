package com.dalravik.tingting.playlist;

import com.dalravik.tingting.bean.playentity.AnchorEntity;
import com.dalravik.tingting.presenter.Callback;

/**
 * Loads one page of an anchor's data. The result arrives through the callback.
 */
public interface AnchorApi {
    void loadAnchor(int anchorId, int page, int pageSize, Callback<AnchorEntity> callback);
}
