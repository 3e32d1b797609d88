package com.dalravik.tingting.ui.activity.play;

/**
 * Wraps updatePlayStatus so it can be passed wherever a Runnable is expected.
 */
class PlayerRefreshRunnable implements Runnable
{

    final FmPlayerActivity activity;

    PlayerRefreshRunnable(FmPlayerActivity fmplayeractivity)
    {
        activity = fmplayeractivity;
    }

    public void run()
    {
        activity.updatePlayStatus();
    }
}
