/*
 * Starts a comment-total lookup for one object, given by type and id, on the AsyncTask thread
 * pool; the total comes back through an Integer Callback.
 */
package com.dalravik.tingting.playlist.loader;

import android.os.AsyncTask;

import com.dalravik.tingting.playlist.CountApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.CommentTotalRequest;

public class CommentCountDataSource implements CountApi {

    @Override
    public void loadCount(int objType, int objId, Callback<Integer> callback) {
        // An exception while building or starting the task is caught and dropped, so the callback
        // then gets nothing.
        try {
            CommentTotalRequest request = new CommentTotalRequest(objType, objId);
            new CommentCountTask(this, null, false, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        } catch (Exception e) {
        }
    }
}
