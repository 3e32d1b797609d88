/*
 * Runnable that ends the pull-to-refresh animation on FmByAreaFragment's list when it runs.
 */
package com.dalravik.tingting.ui.fragment;

class FmByAreaRefreshTask implements Runnable{

    final FmByAreaFragment fragment;

    FmByAreaRefreshTask(FmByAreaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mRefreshListView.onRefreshComplete();
    }
}
