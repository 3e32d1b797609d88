/*
 * Notifies the fragment's adapter that its data changed, so the sub-channel list redraws when this
 * runs.
 */
package com.dalravik.tingting.ui.fragment;

class SecChannelNotifyRunnable
        implements Runnable
{
    final HomeSecChannelFragment fragment;

    SecChannelNotifyRunnable(HomeSecChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    public void run()
    {
        this.fragment.adapter.notifyDataSetChanged();
    }
}
