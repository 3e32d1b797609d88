/*
 * Handles a live program request for the player list window. On success it marks the window for
 * reload, records the server time, and stores the requested date index and date string. When the
 * response has data, it also switches the play type to live, replaces the window's live info and
 * redraws the live view. The error callbacks just defer to the base task.
 */
package com.dalravik.tingting.ui.activity.play;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PlayLiveResponse;
import com.dalravik.tingting.task.PlayLiveTask;

class LivePlayInfoCallback extends PlayLiveTask {
    final PlayerListWindow window;
    final int index;
    final String liveTime;

    LivePlayInfoCallback(PlayerListWindow window, Context context, boolean show, int index, String liveTime) {
        super(context, show);
        this.window = window;
        this.index = index;
        this.liveTime = liveTime;
    }

    @Override
    protected void onSuccess(Object obj) {
        // The result must be a PlayLiveResponse; any other type fails the cast.
        handleLiveResponse((PlayLiveResponse) obj);
    }

    protected void handleLiveResponse(PlayLiveResponse response) {
        // This is set before any null check, so the window is marked even when the response is
        // empty or null.
        window.pendingReload = true;
        if (response != null) {
            AppPrefs.setServerTime(Long.valueOf(response.server_time));
        }

        // The index and date are stored even for a null response; the date click listener later
        // compares taps against currentDate.
        window.dateIndex = index;
        window.currentDate = liveTime;

        if (response != null && response.data != null) {
            AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_LIVE);
            window.liveInfo = null;
            window.liveInfo = response.data;
            window.refreshLiveView();
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        super.onDataException(errorCodeResp);
    }

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
    }

    @Override
    protected void onServerException() {
        super.onServerException();
    }
}
