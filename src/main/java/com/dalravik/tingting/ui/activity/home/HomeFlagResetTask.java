/*
 * Runnable that clears HomeActivity's exitPending flag when it runs and does nothing else.
 */
package com.dalravik.tingting.ui.activity.home;

class HomeFlagResetTask implements Runnable {
    final HomeActivity homeActivity;

    HomeFlagResetTask(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void run() {
        homeActivity.exitPending = false;
    }

}
