/*
 * Prepares and starts VOD playback for PlayDataModelImpl. It clears the play type and seek bar
 * state and turns off the reload_playlist preference. It then sends a request for the params' VOD
 * and playlist ids through VodPlayCallback on the AsyncTask thread pool.
 */
package com.dalravik.tingting.playlist.loader;

import android.os.AsyncTask;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.VlcRunnable;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.request.PlayVodNewRequest;

class VodPlayRunnable extends VlcRunnable {
    final PlayDataModelImpl owner;

    VodPlayRunnable(PlayDataModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run(Object object) {
        owner.setPlayType(EnumPlayType.PLAYTYPE_NONE);
        owner.resetSeekBar();
        AppPrefs.setBoolValue("reload_playlist", false);
        PlayVodNewRequest request = new PlayVodNewRequest(owner.playParams.getVodId(), owner.playParams.getPlayListId());
        new VodPlayCallback(this, null, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }
}
