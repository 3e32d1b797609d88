package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.operator.EnumPlayType;

class FunTypeLabelUpdater
    implements Runnable
{

    final FmPlayerActivity activity;

    FunTypeLabelUpdater(FmPlayerActivity fmplayeractivity)
    {
        activity = fmplayeractivity;
    }

    /**
     * Live playback shows program labels, disables the seek buttons and hides advert markers.
     * Every other type shows album labels, enables seeking and restores activity.advertPoints.
     */
    public void run()
    {
        boolean flag;
        if (activity.playType == EnumPlayType.PLAYTYPE_LIVE)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        activity.mTvFunType.setText(flag ? R.string.label_player_program : R.string.label_player_ablum);
        activity.mTvPlayList.setText(flag ? R.string.label_programlist : R.string.label_playlist);
        activity.setSeekButtonsEnabled(!flag);
        activity.mSeekBar.setAdvertPoints(!flag ? activity.advertPoints : null);
    }
}
