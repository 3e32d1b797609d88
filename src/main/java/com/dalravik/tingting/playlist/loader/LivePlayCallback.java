/*
 * Handles the reply to a live request started by LivePlayRunnable. It builds a live playlist on
 * the runnable's controller, publishes it to PlayerDataCacheManager and starts playback. If the
 * parameters carry a vodId above zero that is located in the returned list, playback starts there;
 * otherwise the start index comes from playBase.getCurrentPlayItem(0). A reply without data sets
 * the play type to none. Each error path stops playback and reports onError(null), while a
 * completed reply always reports onSuccess(true).
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.task.PlayLiveTask;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.moudle.impl.PlayLiveDataImpl;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.play.operator.PlayerDataOperator;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PlayLiveResponse;

/**
 * 请求直播数据的回调
 */
class LivePlayCallback extends PlayLiveTask {
    /**
     * Gives access to the controller whose playBase, play parameters and callback this reply
     * updates.
     */
    final LivePlayRunnable runnable;

    LivePlayCallback(LivePlayRunnable runnable, Context context, boolean isProgressVisable) {
        super(context, isProgressVisable);
        this.runnable = runnable;
    }

    @Override
    protected void onSuccess(Object data) {
        PlayLiveResponse resp = (PlayLiveResponse) data;
        handleLiveResponse(resp);
    }

    protected void handleLiveResponse(PlayLiveResponse response) {

        if (response != null) {
            // Server time is recorded whenever a reply arrives, even one without data.
            AppPrefs.setServerTime(Long.valueOf(response.server_time).longValue());
        }
        if (response != null && response.data != null) {
            PlayerDataCacheManager.getInstance().setPlayDate(runnable.controller.playParams.getDate());
            runnable.controller.playBase = new PlayLiveDataImpl();
            // Live time blocks are applied to the raw data before playBase receives it.
            PlayerDataOperator.setLiveTimeBlock(response.data);
            runnable.controller.playBase.setData(response.data);
            //保存直播列表
            runnable.controller.playBase.savePlayDataToCache();

            final int vodId = runnable.controller.playParams.getVodId();
            // Stays -1 when no vodId was given; the branch below also treats a -1 from
            // calcRelocaItemLocation as no match.
            int location = -1;
            if (vodId > 0) {
                location = PlayerDataOperator.calcRelocaItemLocation(response.data, vodId);
            }
            runnable.controller.setPlayType(EnumPlayType.PLAYTYPE_LIVE);
            if (location != -1) {
                runnable.controller.playBase.setCurrentPosition(location);
                // The reload flag is set only on this relocation path.
                PlayerDataCacheManager.getInstance().setIsReload(true);
                PlayerDataCacheManager.getInstance().setData(runnable.controller.playBase);
                PlayerDataCacheManager.getInstance().setPlayIndex(location);
                PlayerDataOperator.loadMediaToPlay(location, 0);
            } else {
                // The start index is cached here, while loadMediaToPlay receives -1 as its first
                // argument.
                final int location_byIndex = runnable.controller.playBase.getCurrentPlayItem(0);
                PlayerDataCacheManager.getInstance().setData(runnable.controller.playBase);
                PlayerDataCacheManager.getInstance().setPlayIndex(location_byIndex);
                PlayerDataOperator.loadMediaToPlay(-1, 0);
            }

        } else {
            runnable.controller.setPlayType(EnumPlayType.PLAYTYPE_NONE);
        }
        // Reached on both branches, so callers get onSuccess(true) even when the reply had no
        // data.
        if (runnable.controller.callback != null) {
            runnable.controller.callback.onSuccess(true);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp ex) {
        super.onDataException(ex);
        // The base handling runs first, then playback is stopped before the caller is told of the
        // error.
        runnable.controller.stopPlayback();
        if (runnable.controller.callback != null) {
            runnable.controller.callback.onError(null);
        }
    }

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        runnable.controller.stopPlayback();
        if (runnable.controller.callback != null) {
            runnable.controller.callback.onError(null);
        }
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        runnable.controller.stopPlayback();
        if (runnable.controller.callback != null) {
            runnable.controller.callback.onError(null);
        }
    }
}
