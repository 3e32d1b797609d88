/*
 * Declares subscribing to an album, loading subscribed albums for ids passed as one string, and
 * loading the subscribed album ids. In each method the callback is the first parameter.
 */
package com.dalravik.tingting.playlist;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.response.SubscribeGetResponse;

import java.util.ArrayList;
import java.util.List;

public interface SubscribeApi {
    void addSubscribe(Callback<AddSubscribeResponse> callback, int albumId);

    void loadSubscribeList(Callback<ArrayList<SubscribeGetResponse.SubscribedAlbum>> callback, String albumIds);

    void loadSubscribedIds(Callback<List<Integer>> callback);
}
