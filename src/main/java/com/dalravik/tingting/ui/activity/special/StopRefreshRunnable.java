/*
 * Posted by the list's pull-up listener when no pages remain; it ends the list's refresh
 * animation.
 */
package com.dalravik.tingting.ui.activity.special;

class StopRefreshRunnable implements Runnable {
    final ListRefreshListener listener;

    StopRefreshRunnable(ListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
