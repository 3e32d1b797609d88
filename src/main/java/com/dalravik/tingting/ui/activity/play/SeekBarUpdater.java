/*
 * Copies the activity's seek-bar state into the time labels and the seek bar.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.util.TimeUtils;

class SeekBarUpdater
    implements Runnable
{

    final FmPlayerActivity activity;

    SeekBarUpdater(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        // The elapsed label formats seekBarStart plus seekBarPosition; for example, 60 and 30
        // format 90.
        activity.mTvSeekBarTime.setText(TimeUtils.format(activity.seekBarStart + activity.seekBarPosition));
        activity.mTvSeekBarLength.setText(activity.seekBarEnd);
        // A value of -1 marks an unknown max or position and leaves that value of the bar
        // unchanged.
        if (activity.programMaxLength != -1)
        {
            activity.mSeekBar.setMax(activity.programMaxLength);
        }
        if (activity.seekBarPosition != -1)
        {
            activity.mSeekBar.setProgress(activity.seekBarPosition);
        }
    }
}
