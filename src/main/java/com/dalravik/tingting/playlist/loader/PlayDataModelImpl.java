/*
 * Starts playback for one set of PlayParams. The constructor resets the singleton
 * PlayerDataCacheManager and stores the params there. Each play method signals the start listeners
 * and launches a VOD, local or live runnable on a new thread. The runnables call back into the
 * package-level helpers below and read the playParams field.
 */
package com.dalravik.tingting.playlist.loader;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.PlayEvent;
import com.dalravik.tingting.play.moudle.PlayBase;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayParams;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.playlist.PlayDataModel;
import com.dalravik.tingting.presenter.Callback;

public class PlayDataModelImpl implements PlayDataModel {
    static String TAG = "TTFM/PlayDataModeImpl >>> ";
    private AudioServiceController serviceController;
    private EnumPlayType playType;
    PlayParams playParams;
    PlayBase playBase;
    Callback<Boolean> callback = null;

    public PlayDataModelImpl(PlayParams params, Callback<Boolean> callback) {
        serviceController = AudioServiceController.getInstance();
        playType = EnumPlayType.PLAYTYPE_NONE;
        this.playParams = params;
        this.callback = callback;
        // The reset must come before setPlayParams; otherwise the reset could clear the params
        // just stored.
        PlayerDataCacheManager.getInstance().reset();
        PlayerDataCacheManager.getInstance().setPlayParams(playParams);
    }

    @Override
    public void playVod() {
        PlayEvent.getInstance().sendStartListener();
        Thread thread = new Thread(new VodPlayRunnable(this));
        thread.start();
    }

    @Override
    public void playLocal() {
        PlayEvent.getInstance().sendStartListener();
        Thread thread = new Thread(new LocalPlayRunnable(this));
        thread.start();
    }

    @Override
    public void playLive() {
        PlayEvent.getInstance().sendStartListener();
        Thread thread = new Thread(new LivePlayRunnable(this));
        thread.start();
    }

    /**
     * Keeps the field and the AppPrefs value in step, so the stored play type always matches this
     * object's.
     */
    final void setPlayType(EnumPlayType type) {
        this.playType = type;
        AppPrefs.setPlayType(playType);
    }

    final void resetSeekBar() {
        PlayerDataCacheManager.getInstance().setSeekBarStartStr(0L);
        PlayerDataCacheManager.getInstance().setSeekBarEndStr("00:00:00");
        PlayerDataCacheManager.getInstance().setSeekBarPlayPosition(0);
        PlayerDataCacheManager.getInstance().setSeekBarMaxLength(0);
    }

    /**
     * Tears playback down in a fixed sequence. Cancel listeners are notified first. The cached
     * params' milliseconds are zeroed only when params exist. The play type returns to NONE in
     * both the field and AppPrefs. Then the audio service is reset and the saved current play is
     * replaced with empty values.
     */
    final void stopPlayback() {
        PlayEvent.getInstance().sendCancelListener();
        if (PlayerDataCacheManager.getInstance().getPlayParams() != null) {
            PlayerDataCacheManager.getInstance().getPlayParams().setMilliseconds(0L);
        }
        setPlayType(EnumPlayType.PLAYTYPE_NONE);
        serviceController.reset();
        PlayCache.saveCurrentPlay("", "", "");

    }
}
