/*
 * Handles the reply to an on-demand playlist request made through VodPlayRunnable. It logs the
 * arrival, records server time and builds the playlist object matching the requested play type,
 * since DEMAND, VOD and TODAY each map to their own playBase class. It caches that object with the
 * start index for the requested vodId, sets the owner's play type and starts playback. Errors stop
 * playback and report onError(null), while a completed reply always reports onSuccess(true).
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.task.PlayVodNewTask;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.play.moudle.impl.PlayAlbumDataImpl;
import com.dalravik.tingting.play.moudle.impl.PlayTodayDataImpl;
import com.dalravik.tingting.play.moudle.impl.PlayVodDataImpl;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.play.operator.PlayerDataOperator;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PlayNewVodResponse;

/**
 * 请求点播数据的回调
 */
class VodPlayCallback extends PlayVodNewTask {
    /**
     * Gives access to the owning model through loader.owner, whose playBase, params and callback
     * are updated here.
     */
    final VodPlayRunnable loader;

    VodPlayCallback(VodPlayRunnable loader, Context context, boolean isProgressVisable) {
        super(context, isProgressVisable);
        this.loader = loader;
    }

    @Override
    protected void onSuccess(Object data) {
        PlayNewVodResponse resp = (PlayNewVodResponse) data;
        handlePlayList(resp);
    }

    protected void handlePlayList(PlayNewVodResponse response) {

        LogUtil.log(PlayDataModelImpl.TAG + "current request vod play list onSuccess time :" + System.currentTimeMillis() + " playParams.getPlayType() " + loader.owner.playParams.getPlayType());
        if (response != null) {
            AppPrefs.setServerTime(Long.valueOf(response.server_time).longValue());
        }

        if (response != null && response.data != null) {
            // A play type other than these three leaves the owner's existing playBase in place,
            // and the steps below work on it.
            if (EnumPlayType.PLAYTYPE_DEMAND == loader.owner.playParams.getPlayType()) {
                loader.owner.playBase = new PlayAlbumDataImpl();
            } else if (EnumPlayType.PLAYTYPE_VOD == loader.owner.playParams.getPlayType()) {
                loader.owner.playBase = new PlayVodDataImpl();
            } else if (EnumPlayType.PLAYTYPE_TODAY == loader.owner.playParams.getPlayType()) {
                loader.owner.playBase = new PlayTodayDataImpl();
            }

            //更新数据
            loader.owner.playBase.setData(response.data);

            //播放前缓存页面数据
            loader.owner.playBase.savePlayDataToCache();
            //根据传进来的音频的id，计算出当前音频所在列表中的位置
            final int location = loader.owner.playBase.getCurrentPlayItem(loader.owner.playParams.getVodId());

            // Data and index are cached before the play type is switched and playback starts.
            PlayerDataCacheManager.getInstance().setData(loader.owner.playBase);
            PlayerDataCacheManager.getInstance().setPlayIndex(location);
            // The play type comes from the request, so it matches the data class chosen above.
            loader.owner.setPlayType(loader.owner.playParams.getPlayType());

            PlayerDataOperator.loadMediaToPlay(0, location);
        }

        // Outside the data check, so a reply without data still reports success and leaves the
        // play type unchanged.
        if (loader.owner.callback != null) {
            loader.owner.callback.onSuccess(true);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp ex) {
        super.onDataException(ex);
        // The base handling runs first, then playback is stopped before the caller is told of the
        // error.
        loader.owner.stopPlayback();
        if (loader.owner.callback != null) {
            loader.owner.callback.onError(null);
        }
    }

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        loader.owner.stopPlayback();
        if (loader.owner.callback != null) {
            loader.owner.callback.onError(null);
        }
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        loader.owner.stopPlayback();
        if (loader.owner.callback != null) {
            loader.owner.callback.onError(null);
        }
    }
}
