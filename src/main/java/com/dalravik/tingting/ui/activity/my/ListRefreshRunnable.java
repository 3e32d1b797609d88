package com.dalravik.tingting.ui.activity.my;

/**
 * Runnable that calls mFMListView.onRefreshComplete() on the activity held by the owning callback.
 */
class ListRefreshRunnable
        implements Runnable {
    final AddRadioCallback owner;


    @Override
    public void run()
    {
        owner.activity.mFMListView.onRefreshComplete();
    }

    ListRefreshRunnable(AddRadioCallback owner)
    {
        super();
        this.owner = owner;
    }
}
