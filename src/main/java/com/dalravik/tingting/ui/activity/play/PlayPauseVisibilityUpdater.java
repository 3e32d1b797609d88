package com.dalravik.tingting.ui.activity.play;

import android.widget.ImageView;

class PlayPauseVisibilityUpdater
    implements Runnable
{

    final FmPlayerActivity activity;
    final boolean playing;

    PlayPauseVisibilityUpdater(FmPlayerActivity fmplayeractivity, boolean flag)
    {
        activity = fmplayeractivity;
        playing = flag;
    }

    /**
     * Exactly one of the two icons is visible. Playing hides play/pause (8 is GONE) and shows
     * refresh (0 is VISIBLE); not playing does the reverse.
     */
    public void run()
    {
        ImageView imageview = activity.mIvPlayPause;
        int j;
        if (playing)
        {
            j = 8;
        } else
        {
            j = 0;
        }
        imageview.setVisibility(j);
        imageview = activity.mIvPlayRefresh;
        int i;
        if (playing)
        {
            i = 0;
        } else
        {
            i = 8;
        }
        imageview.setVisibility(i);
    }
}
