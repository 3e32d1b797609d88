/*
 * Relabels the player's function and list tabs for live or non-live playback and enables or
 * disables seeking to match.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.operator.EnumPlayType;

class FunTypeLabelUpdater
    implements Runnable
{

    final FmPlayerActivity activity;

    FunTypeLabelUpdater(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        boolean live;
        if (activity.playType == EnumPlayType.PLAYTYPE_LIVE)
        {
            live = true;
        } else
        {
            live = false;
        }
        activity.mTvFunType.setText(live ? R.string.label_player_program : R.string.label_player_ablum);
        activity.mTvPlayList.setText(live ? R.string.label_programlist : R.string.label_playlist);
        // Live streams disable the seek buttons and hide advert markers; other types restore the
        // markers stored on the activity, which may be null.
        activity.setSeekButtonsEnabled(!live);
        activity.mSeekBar.setAdvertPoints(!live ? activity.advertPoints : null);
    }
}
