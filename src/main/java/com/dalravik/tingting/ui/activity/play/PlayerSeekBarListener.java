/*
 * Connects seek-bar drags to playback. During a drag it previews the target time and records it in
 * seekBarPosition; on release it seeks the audio service to that position.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.view.seekbar.GeniusSeekBar;

class PlayerSeekBarListener
    implements GeniusSeekBar.OnSeekBarChangeListener
{

    final FmPlayerActivity activity;

    PlayerSeekBarListener(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(GeniusSeekBar seekBar, int progress, boolean fromUser)
    {
        // Only changes made by the user update the preview and seekBarPosition.
        if (fromUser)
        {
            activity.showForwardToast(progress, activity.programMaxLength);
            activity.seekBarPosition = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(GeniusSeekBar seekBar)
    {
        // Shows the preview as soon as the touch starts, using the last stored position, before
        // any progress event arrives.
        activity.showForwardToast(activity.seekBarPosition, activity.programMaxLength);
    }

    @Override
    public void onStopTrackingTouch(GeniusSeekBar seekBar)
    {
        activity.dismissForwardToast();
        // Seeks to seekBarPosition as stored, even if the drag produced no user change.
        activity.audioService.seekTo(activity.seekBarPosition);
    }
}
