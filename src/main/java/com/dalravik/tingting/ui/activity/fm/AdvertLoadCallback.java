/*
 * Runs an advert request for TopicsListActivity and stores the adverts on it. An empty or missing
 * list is stored as null. The list is redrawn from here only if the topics request has already
 * finished. Otherwise the message that GetAllTopicsCallback sends later picks up the stored
 * adverts. All three failure callbacks do nothing, so adverts keep their earlier value.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.AdvertTask;

class AdvertLoadCallback extends AdvertTask {
    final TopicsListActivity activity;

    AdvertLoadCallback(TopicsListActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleResponse((AdvertResponse) response);
    }

    protected void handleResponse(AdvertResponse response) {
        if (response.advertMaps != null && response.advertMaps.size() > 0) {
            activity.adverts = response.advertMaps;
        } else {
            activity.adverts = null;
        }
        // advertsReady is set only after topics are handled, so this redraw covers adverts that
        // arrive after the topics.
        if (activity.advertsReady) {
            activity.basicHandler.obtainMessage(0).sendToTarget();
        }

    }

    @Override
    protected void onServerException() {
    }

    @Override
    protected void onNoNetWorkException() {
    }

    @Override
    protected void onDataException(ErrorCodeResp resp) {
    }
}
