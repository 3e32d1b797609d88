/*
 * Declares history clearing, which reports through a callback, and paged history loading, which
 * takes no callback.
 */
package com.dalravik.tingting.playlist;

import com.dalravik.tingting.presenter.Callback;

public interface PlayHistoryApi {
    void clearHistory(Callback<Boolean> callback);

    void loadHistory(int page, int pageSize);
}
