package com.dalravik.tingting.playlist;

import com.dalravik.tingting.presenter.Callback;

/**
 * Fetches the comment count of one object, by type and id, through the callback.
 */
public interface CountApi {
    void loadCount(int objType, int objId, Callback<Integer> callback);
}
