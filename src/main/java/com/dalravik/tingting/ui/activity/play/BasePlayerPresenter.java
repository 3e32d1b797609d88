/*
 * Abstract base for player presenters that holds the owning activity and the PlayBase source;
 * subclasses supply startPlayback and stopPlayback.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.play.moudle.PlayBase;

public abstract class BasePlayerPresenter
{

    public static final String TAG = "TTFM/FmPlayer";
    public FmPlayerActivity activity;
    protected int index;
    protected PlayBase playBase;

    public BasePlayerPresenter(FmPlayerActivity activity, PlayBase playBase)
    {
        // index starts at -1, and this class never changes it afterwards.
        index = -1;
        this.activity = activity;
        this.playBase = playBase;
    }

    public PlayBase getPlayBase()
    {
        return playBase;
    }

    public abstract void startPlayback();

    public abstract void stopPlayback();
}
