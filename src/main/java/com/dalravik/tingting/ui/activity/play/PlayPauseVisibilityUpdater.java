package com.dalravik.tingting.ui.activity.play;

import android.view.View;

class PlayPauseVisibilityUpdater
    implements Runnable
{

    final FmPlayerActivity activity;
    final boolean playing;

    PlayPauseVisibilityUpdater(FmPlayerActivity activity, boolean playing)
    {
        this.activity = activity;
        this.playing = playing;
    }

    /**
     * Exactly one of the two icons is visible. Playing hides play/pause and shows refresh; not
     * playing does the reverse.
     */
    public void run()
    {
        int playPauseVisibility;
        if (playing)
        {
            playPauseVisibility = View.GONE;
        } else
        {
            playPauseVisibility = View.VISIBLE;
        }
        activity.mIvPlayPause.setVisibility(playPauseVisibility);
        int refreshVisibility;
        if (playing)
        {
            refreshVisibility = View.VISIBLE;
        } else
        {
            refreshVisibility = View.GONE;
        }
        activity.mIvPlayRefresh.setVisibility(refreshVisibility);
    }
}
