package com.dalravik.tingting.playlist;

import android.content.Context;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.BlogSecChannelResponse;

/**
 * Loads one page of a second-level channel, reported through the callback.
 */
public interface BlogSecChannelApi {
    void loadSecChannel(Context context, int secnodId, int p, int albums, int from, Callback<BlogSecChannelResponse.SenChannel> callback);
}
