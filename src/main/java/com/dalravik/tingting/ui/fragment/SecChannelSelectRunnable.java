/*
 * Scrolls the sub-channel list so the given row is at the top when run; nothing happens if the
 * list view is gone.
 */
package com.dalravik.tingting.ui.fragment;

class SecChannelSelectRunnable
        implements Runnable
{
    final HomeSecChannelFragment fragment;
    final int position;

    SecChannelSelectRunnable(HomeSecChannelFragment fragment, int position)
    {
        this.fragment = fragment;
        this.position = position;
    }

    public void run()
    {
        if (this.fragment.mListView != null)
            this.fragment.mListView.getRefreshableView().setSelection(this.position);
    }
}
