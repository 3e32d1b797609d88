/*
 * Ends the live list's pull-to-refresh state when run; does nothing if the list view is gone.
 */
package com.dalravik.tingting.ui.fragment;

class LiveRefreshDoneRunnable
        implements Runnable
{
    final LiveRefreshListener listener;

    LiveRefreshDoneRunnable(LiveRefreshListener listener)
    {
        this.listener = listener;
    }

    public void run()
    {
        if (this.listener.fragment.mListView != null)
            this.listener.fragment.mListView.onRefreshComplete();
    }
}
