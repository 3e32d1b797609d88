/*
 * Turns each kind of play request (program or album demand, single VOD, today's list, local
 * station, live) into a PlayParams stamped with the current time. Each entry point asks isEqual
 * whether the request matches the one cached in PlayerDataCacheManager. A new request goes through
 * pausePlayer, which clears the stored play type and seek bar and pauses the service, and then a
 * PlayDataPresenter loads it. A repeated request can only resume the audio service, and only when
 * it holds media, is not playing and the stored play type is not NONE.
 */
package com.dalravik.tingting.play.operator;

import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.presenter.PlayDataPresenter;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;
import com.dalravik.tingting.util.LogUtil;

public class PlayOperationHelper {

    /**
     * Keys for values passed between components; of these, only IS_KEYSORT_INTO is used in this
     * class, where gotoPlayActivity puts it on its intent.
     */
    public static final String PLAYLIST_ID = "playlist_id";
    public static final String PLAYTYPE = "playType";
    public static final String VOD_ID = "vod_id";
    public static final String IS_KEYSORT_INTO = "is_keysort_into";

    public static final String ALBUMID = "albumId";
    public static final String ALBUMTYPE = "albumType";
    public static final String VODID = "vodId";
    public static final String PROGRAMID = "programId";
    public static final String SEEKTIME = "seekTime";
    public static final String KEEP_PLAY = "resumePlay";
    public static final String FM_ID = "fmId";
    public static final String USERFMID = "privateFmId";
    public static final String SOURCE = "source";

    /**
     * 点播 (通过id来获取播放列表)
     *
     * @param id
     */
    public static void toPlayDemand(int type, int id) {
        // Type 1 treats id as a program VOD id and any other type treats it as an album id. For
        // example, (1, 42) reaches the five-argument form as vodId 42 and plays "program_42",
        // while (2, 42) plays "album_42".
        if (type == 1)
            toPlayDemand(type, 0, id, 0, 0);
        else
            toPlayDemand(type, id, 0, 0, 0);
    }

    public static void toPlayDemand(int type, int id, int vodId) {
        toPlayDemand(type, id, vodId, 0, 0);
    }

    public static void toPlayDemand(int type, int id, int vodId, int mainId) {
        toPlayDemand(type, id, vodId, mainId, 0);
    }

    /**
     * Maps type to a playlist id: 1 gives "program_" plus vodId, and 2 or 3 give "album_" plus id.
     * Any other nonzero type leaves the id empty, and type 0 returns without doing anything. The
     * fmId argument becomes the VOD id of the demand request, and progress becomes its seek time.
     */
    public static void toPlayDemand(int type, int id, int vodId, int fmId, long progress) {
        String playlistId = "";
        if (type != 0) {
            if (type == 1) {
                playlistId = "program_" + vodId;
            } else if (type == 2 || type == 3) {
                playlistId = "album_" + id;
            }
            toPlayDemand(playlistId, fmId, progress);
        }
    }

    public static void toPlayDemand(String playlistId, int vodId) {
        toPlayDemand(playlistId, vodId, 0);
    }

    public static void toPlayDemand(String playlistId, int vodId, long progress) {
        PlayParams demand = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_DEMAND)
                .setPlayListId(playlistId)
                .setVodId(vodId)
                .setSeekTime(progress)
                .setMilliseconds(System.currentTimeMillis())
                .build();
        // A request that isEqual does not match resets shared play state and pauses first, so the
        // presenter starts from a cleared seek bar and play type.
        if (!isEqual(demand)) {
            pausePlayer();
            new PlayDataPresenter(demand).playVod();
        } else {
            // Same request again: resume only if the service already holds media and a data
            // source, is paused, and the stored play type is not NONE, which pausePlayer sets;
            // otherwise the call does nothing.
            AudioServiceController service = AudioServiceController.getInstance();
            EnumPlayType playType = AppPrefs.getPlayType();
            if (service != null && service.hasMedia() && !service.isPlaying() && playType != EnumPlayType.PLAYTYPE_NONE) {
                if (service.hasDataSource()) service.play();
            }
        }
    }


    public static void toPlayVod(String playlistId, int vodId) {
        toPlayVod(playlistId, vodId, 0);
    }

    public static void toPlayVod(String playlistId, int vodId, long progress) {
        // Same flow as demand but with PLAYTYPE_VOD, so isEqual's first test, which checks type,
        // never matches it against a cached demand request.
        PlayParams todayOnly = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_VOD)
                .setPlayListId(playlistId)
                .setVodId(vodId)
                .setSeekTime(progress)
                .setMilliseconds(System.currentTimeMillis())
                .build();
        if (!isEqual(todayOnly)) {
            pausePlayer();
            new PlayDataPresenter(todayOnly).playVod();
        } else {
            AudioServiceController service = AudioServiceController.getInstance();
            EnumPlayType playType = AppPrefs.getPlayType();
            if (service != null && service.hasMedia() && !service.isPlaying() && playType != EnumPlayType.PLAYTYPE_NONE) {
                if (service.hasDataSource()) service.play();
            }
        }
    }


    public static void toPlayTodayVod(String playlistId) {
        // Only play type, list id and time are set, so vodId and mainId stay 0. A repeat within
        // ten seconds matches through isEqual's first test, and the non-live fallback cannot match
        // because it needs a nonzero VOD id.
        PlayParams todayOnly = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_TODAY)
                .setPlayListId(playlistId)
                .setMilliseconds(System.currentTimeMillis())
                .build();
        if (!isEqual(todayOnly)) {
            pausePlayer();
            new PlayDataPresenter(todayOnly).playVod();
        } else {
            AudioServiceController service = AudioServiceController.getInstance();
            EnumPlayType playType = AppPrefs.getPlayType();
            if (service != null && service.hasMedia() && !service.isPlaying() && playType != EnumPlayType.PLAYTYPE_NONE) {
                if (service.hasDataSource()) service.play();
            }
        }
    }

    /**
     * 本地电台
     *
     * @param fmId
     * @param vodId
     */
    public static void toPlayLocal(int fmId, int vodId) {
        // The station id goes in mainId and no list id is set; the presenter's playLocal path
        // loads it.
        PlayParams local = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_LOCAL)
                .setMainId(fmId)
                .setVodId(vodId)
                .setMilliseconds(System.currentTimeMillis())
                .build();
        if (!isEqual(local)) {
            pausePlayer();
            new PlayDataPresenter(local).playLocal();
        } else {
            AudioServiceController service = AudioServiceController.getInstance();
            EnumPlayType playType = AppPrefs.getPlayType();
            if (service != null && service.hasMedia() && !service.isPlaying() && playType != EnumPlayType.PLAYTYPE_NONE) {
                if (service.hasDataSource()) service.play();
            }
        }
    }

    /**
     * 直播
     *
     * @param fmId
     */
    public static void toPlayLive(int fmId) {
        toPlayLive(fmId, 0);
    }

    public static void toPlayLive(int fmId, int vodId) {
        toPlayLive(fmId, vodId, null);
    }

    /**
     * 直播
     *
     * @param fmId
     * @param vodId
     * @param date
     */
    public static void toPlayLive(int fmId, int vodId, String date) {
        LogUtil.d("fmId = %d, vodId = %d, time = %s", fmId, vodId, date);
        // The date counts only in isEqual's live fallback. Within ten seconds the first test
        // ignores it, so a different date with the same station and VOD id still counts as a
        // repeat.
        PlayParams live = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_LIVE)
                .setMainId(fmId)
                .setVodId(vodId)
                .setData(date)
                .setMilliseconds(System.currentTimeMillis())
                .build();
        if (!isEqual(live)) {
            pausePlayer();
            new PlayDataPresenter(live).playLive();
        } else {
            AudioServiceController service = AudioServiceController.getInstance();
            EnumPlayType playType = AppPrefs.getPlayType();
            // A paused live stream has no data source (the engine stops it); play reopens it.
            if (service != null && service.hasMedia() && !service.isPlaying() && playType != EnumPlayType.PLAYTYPE_NONE) {
                service.play();
            }
        }
    }

    public static void gotoPlayActivity(Context context) {
        gotoPlayActivity(context, false, 0L);
    }

    public static void gotoPlayActivity(Context context, boolean resumePlay) {
        gotoPlayActivity(context, resumePlay, 0L);
    }

    /**
     * Records the tap with EventTracker, then opens FmPlayerActivity flagged with IS_KEYSORT_INTO.
     */
    public static void gotoPlayActivity(Context context, boolean resumePlay, final long miniSecond) {
        EventTracker.getInstance().trackPlayIcon(context);
        Intent intent = new Intent(context, FmPlayerActivity.class);
        intent.putExtra(IS_KEYSORT_INTO, true);
        context.startActivity(intent);
    }

    /**
     * Clears shared state before a new request loads. It stores play type NONE and the
     * "play_list_sort" value in prefs and clears the in-memory seek bar values while prefs keep
     * their saved copy. It then calls setSort(true) on the service and pauses it if it is playing.
     * Because the type becomes NONE, repeating the request afterwards does not resume playback
     * until something stores a type again.
     */
    private static void pausePlayer() {
        AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
        AppPrefs.setIntValueCopy("play_list_sort", -1);
        PlayerDataCacheManager.getInstance().resetSeekBarValues();
        AudioServiceController service = AudioServiceController.getInstance();
        if (service != null)
            service.setSort(true);
        if (service != null && service.isPlaying()) {
            service.pause();
        }
    }

    /**
     * Calls isEqual on the cached request with the new one as argument, so the cached time is
     * subtracted from the new time. A null request counts as equal and callers then only try to
     * resume; a missing cached request counts as different.
     */
    public static boolean isEqual(PlayParams playParams) {
        boolean equal = true;
        if (playParams != null) {
            PlayParams currentParams = PlayerDataCacheManager.getInstance().getPlayParams();
            if (currentParams == null || !currentParams.isEqual(playParams)) {
                equal = false;
            }
        }
        return equal;
    }
}
