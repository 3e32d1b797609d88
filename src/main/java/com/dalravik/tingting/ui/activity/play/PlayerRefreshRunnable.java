/*
 * Runnable that calls the activity's updatePlayStatus, so that refresh can be posted to run later.
 */
package com.dalravik.tingting.ui.activity.play;

class PlayerRefreshRunnable implements Runnable
{

    final FmPlayerActivity activity;

    PlayerRefreshRunnable(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.updatePlayStatus();
    }
}
