/*
 * Starts one network task per subscribe call, each with a null Context and the caller's callback.
 * Adding a subscription shows the loading process; loading albums and loading ids do not.
 */
package com.dalravik.tingting.playlist.loader;

import com.dalravik.tingting.playlist.SubscribeApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.AddSubscribeRequest;
import com.dalravik.tingting.request.SubscribeGetRequest;
import com.dalravik.tingting.request.SubscribeRequest;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.response.SubscribeGetResponse;

import java.util.ArrayList;
import java.util.List;

public class SubscribeApiImpl implements SubscribeApi {
    @Override
    public void addSubscribe(Callback<AddSubscribeResponse> callback, int albumId) {
        AddSubscribeRequest request = new AddSubscribeRequest(albumId);

        new AddSubscribeTask(this, null, true, callback).execute(request);
    }


    @Override
    public void loadSubscribeList(Callback<ArrayList<SubscribeGetResponse.SubscribedAlbum>> callback, String albumIds) {
        // The album ids travel as one string and go into the request as given.
        SubscribeGetRequest request = new SubscribeGetRequest(albumIds);

        new SubscribeGetTask(this, null,false, callback).execute(request);
    }

    @Override
    public void loadSubscribedIds(Callback<List<Integer>> callback) {
        SubscribeRequest request = new SubscribeRequest(0);
        // SubscribeListTask reduces the response to its album_id values before the callback sees
        // them.
        new SubscribeListTask(this, null,false, callback).execute(request);
    }
}
