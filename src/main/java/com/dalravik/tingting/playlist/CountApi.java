package com.dalravik.tingting.playlist;

import com.dalravik.tingting.presenter.Callback;

/**
 * Fetches a count for an album and listener type through the callback.
 */
public interface CountApi {
    void loadCount(int albumId, int listenerType, Callback<Integer> callback);
}
