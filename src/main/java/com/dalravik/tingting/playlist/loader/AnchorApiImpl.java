/*
 * Builds an anchor request from the three ids and runs it on a new AnchorTask with no Context, so
 * the result reaches only the caller's callback.
 */
package com.dalravik.tingting.playlist.loader;

import com.dalravik.tingting.bean.playentity.AnchorEntity;
import com.dalravik.tingting.playlist.AnchorApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.AnchorRequest;

public class AnchorApiImpl implements AnchorApi {
    @Override
    public void loadAnchor(int albumId, int vodId, int programId, Callback<AnchorEntity> callback) {
        AnchorRequest request = new AnchorRequest(albumId, vodId, programId);

        new AnchorTask(this, null,callback).execute(request);
    }
}
