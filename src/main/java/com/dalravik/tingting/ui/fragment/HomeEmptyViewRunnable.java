/*
 * Runs on the list view's thread after a home response that gives no items to save. It requests an
 * update if adverts are loading, sets isLoading, fades item 0 and ends the pull-to-refresh.
 */
package com.dalravik.tingting.ui.fragment;

class HomeEmptyViewRunnable
        implements Runnable
{
    final HomeRequestCallback callback;

    HomeEmptyViewRunnable(HomeRequestCallback callback)
    {
        this.callback = callback;
    }

    public void run()
    {
        if (this.callback.fragment.isAdvertLoading)
            this.callback.fragment.handler.obtainMessage(HomeMenuFragment.MESSAGE_UPDATE).sendToTarget();
        this.callback.fragment.isLoading = true;
        this.callback.fragment.fadeOutItem(0);
        this.callback.fragment.mListView.onRefreshComplete();
    }
}
