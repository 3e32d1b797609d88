/*
 * Runnable that passes MyFmActivity's allIds list to its saveIdList method when run.
 */
package com.dalravik.tingting.ui.activity.my;

class MyFmLoadRunnable implements Runnable {
    final MyFmActivity activity;

    MyFmLoadRunnable(MyFmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveIdList(activity.allIds);
    }
}
