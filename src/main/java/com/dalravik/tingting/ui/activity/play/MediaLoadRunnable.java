/*
 * Loads the media list at the given playlist index into the audio service, starting at the given
 * position. It runs only while the player is idle and both a play type and a delegate are set.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.play.VlcRunnable;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;

class MediaLoadRunnable extends VlcRunnable
{

    final FmPlayerActivity activity;
    final int playListIndex;
    final int startPosition;

    MediaLoadRunnable(FmPlayerActivity activity, int playListIndex, int startPosition)
    {
        this.activity = activity;
        this.playListIndex = playListIndex;
        this.startPosition = startPosition;
    }

    public void run(Object obj)
    {
        if (!activity.isPlayerIdle() || activity.playType == EnumPlayType.PLAYTYPE_NONE || activity.playerDelegate == null)
        {
            return;
        }
        // Non-live playback sets playDate to an empty string before it is copied into
        // PlayerDataCacheManager, so only live playback carries a date.
        if (activity.playType != EnumPlayType.PLAYTYPE_LIVE)
        {
            activity.playDate = "";
        }
        PlayerDataCacheManager.getInstance().setPlayDate(activity.playDate);
        activity.audioService.setIsPlay(true);
        activity.audioService.load(activity.playerDelegate.playBase.getMediaList(playListIndex), startPosition);
        activity.isPlayerStopped = false;
    }
}
