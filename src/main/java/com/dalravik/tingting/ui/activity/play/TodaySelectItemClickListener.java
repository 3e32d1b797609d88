/*
 * Starts playback for a tapped today-selection item. After resetting per-item state, it builds
 * PlayParams from the item's type, passes them to a new PlayDataPresenter for live or VOD play,
 * and returns the fling view to page 1.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.playentity.TodaySelectInfo;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.play.operator.PlayParams;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.presenter.PlayDataPresenter;

class TodaySelectItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final FmPlayerActivity activity;

    TodaySelectItemClickListener(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // These are the same resets GuessItemClickListener makes, so the selection and guess pages
        // reload for the new item.
        PlayerDataCacheManager.getInstance().setIsReload(false);
        activity.liveTimeIndex = -1;
        activity.playDate = null;
        activity.liveTimeReset = false;
        activity.shouldResume = true;
        activity.guessLoaded = false;
        activity.selectionLoaded = false;
        activity.isLoaded = false;
        activity.isPlayerStopped = true;
        TodaySelectInfo info = (TodaySelectInfo)parent.getAdapter().getItem(position);
        PlayParams.Builder builder = new PlayParams.Builder();
        // An "fm" item plays its id as a live station, but only when PlayOperationHelper reports
        // that the params differ from the current play; the player is paused just before the new
        // play starts.
        if ("fm".equals(info.getType()))
        {
            builder.setPlayType(EnumPlayType.PLAYTYPE_LIVE);
            builder.setMainId(info.getId());
            PlayParams params = builder.build();
            if (!PlayOperationHelper.isEqual(params))
            {
                activity.pausePlayer();
                (new PlayDataPresenter(params, activity)).playLive();
            }
        } else
        if ("album".equals(info.getType()))
        {
            // Album items always pause and start. An album with album_type 1 and is_live 1 plays
            // live through its fm_id; any other album plays its playlist from vod id 0.
            activity.pausePlayer();
            if (info.getAlbum_type() == 1 && info.getIs_live() == 1)
            {
                builder.setPlayType(EnumPlayType.PLAYTYPE_LIVE);
                builder.setMainId(info.getFm_id());
                (new PlayDataPresenter(builder.build(), activity)).playLive();
            } else
            {
                builder.setPlayType(EnumPlayType.PLAYTYPE_DEMAND);
                builder.setPlayListId(info.getPlaylist_id());
                builder.setVodId(0);
                (new PlayDataPresenter(builder.build(), activity)).playVod();
            }
        } else
        {
            // Any other type is treated as a today item and plays its id within playlist_id, again
            // only when it is not already playing.
            builder.setPlayType(EnumPlayType.PLAYTYPE_TODAY);
            builder.setPlayListId(info.getPlaylist_id());
            builder.setVodId(info.getId());
            PlayParams params = builder.build();
            if (!PlayOperationHelper.isEqual(params))
            {
                activity.pausePlayer();
                (new PlayDataPresenter(params, activity)).playVod();
            }
        }
        activity.mFlingViewGroup.smoothScrollTo(1);
    }
}
