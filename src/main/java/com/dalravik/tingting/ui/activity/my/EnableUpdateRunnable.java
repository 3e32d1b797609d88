/*
 * Runnable that turns the settings screen's mUpdate view back on when it runs.
 */
package com.dalravik.tingting.ui.activity.my;

class EnableUpdateRunnable implements Runnable {
    final SetActivity activity;

    EnableUpdateRunnable(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.mUpdate.setEnabled(true);
    }
}
