/*
 * Starts loading a live station. It clears the controller's play type and seek bar and records the
 * station id and a play count. It then sends a PlayLiveRequest for the station and date on the
 * AsyncTask thread pool, and LivePlayCallback handles the reply. With a main id of zero nothing is
 * requested, so the controller's callback is never invoked and the play type stays none.
 */
package com.dalravik.tingting.playlist.loader;

import android.os.AsyncTask;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.PlayRecordUtils;
import com.dalravik.tingting.play.VlcRunnable;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.request.PlayLiveRequest;

/**
 * 直播
 */
class LivePlayRunnable extends VlcRunnable {
    final PlayDataModelImpl controller;

    LivePlayRunnable(PlayDataModelImpl controller) {
        super();
        this.controller = controller;
    }

    /**
     * 开始播放直播音频
     */
    @Override
    public void run(Object param) {
        controller.setPlayType(EnumPlayType.PLAYTYPE_NONE);
        controller.resetSeekBar();
        AppPrefs.setBoolValue("reload_playlist", false);

        if (controller.playParams.getMainId() != 0) {
            AppPrefs.setIntValueCopy("fm_id", controller.playParams.getMainId());

            //记录播放某个电台的次数
            PlayRecordUtils.recordLiveCounter(controller.playParams.getMainId());

            PlayLiveRequest request = new PlayLiveRequest(controller.playParams.getMainId(), controller.playParams.getDate());
            // Passing this lets the callback reach the controller.
            new LivePlayCallback(this, null, false).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, request);
        }
    }
}
