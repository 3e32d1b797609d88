/*
 * Ends the sub-channel list's refresh state; SecChannelRefreshListener posts it when the current
 * tab has no more pages.
 */
package com.dalravik.tingting.ui.fragment;

class SecChannelRefreshDoneRunnable
        implements Runnable
{
    final SecChannelRefreshListener listener;

    SecChannelRefreshDoneRunnable(SecChannelRefreshListener listener)
    {
        this.listener = listener;
    }

    public void run()
    {
        this.listener.fragment.mListView.onRefreshComplete();
    }
}
