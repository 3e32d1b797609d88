package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.view.seekbar.GeniusSeekBar;

class PlayerSeekBarListener
    implements GeniusSeekBar.OnSeekBarChangeListener
{

    final FmPlayerActivity activity;

    PlayerSeekBarListener(FmPlayerActivity fmplayeractivity)
    {
        activity = fmplayeractivity;
    }

    @Override
    public void onProgressChanged(GeniusSeekBar geniusseekbar, int progress, boolean fromUser)
    {
        // Only changes made by the user update the preview and seekBarPosition.
        if (fromUser)
        {
            activity.showForwardToast(progress, activity.programMaxLength);
            activity.seekBarPosition = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(GeniusSeekBar geniusseekbar)
    {
        activity.showForwardToast(activity.seekBarPosition, activity.programMaxLength);
    }

    @Override
    public void onStopTrackingTouch(GeniusSeekBar geniusseekbar)
    {
        // The seek happens once, on release, to the last position recorded during the drag. The
        // forward toast is hidden first.
        activity.dismissForwardToast();
        activity.audioService.seekTo(activity.seekBarPosition);
    }
}
