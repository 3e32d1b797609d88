/*
 * Declares one paged channel load that takes an Android Context, a type and a podcast type, and
 * answers through the callback.
 */
package com.dalravik.tingting.playlist;

import android.content.Context;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.BlogSecChannelResponse;

public interface BlogSecChannelApi {
    void loadSecChannel(Context context, int type, int podcastType, int page, int limit, Callback<BlogSecChannelResponse.SenChannel> callback);
}
