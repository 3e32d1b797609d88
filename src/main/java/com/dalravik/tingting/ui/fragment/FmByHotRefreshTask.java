/*
 * Runnable that stops the pull-to-refresh animation on FmByHotFragment's list when run.
 */
package com.dalravik.tingting.ui.fragment;

class FmByHotRefreshTask implements Runnable{

    final FmByHotFragment fragment;

    FmByHotRefreshTask(FmByHotFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.mRefreshListView.onRefreshComplete();
    }
}
