/*
 * Runnable that hides AllLevelActivity's loading view by setting it GONE, so it takes no layout
 * space.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;

class HideViewRunnable implements Runnable {
    final AllLevelActivity activity;
    HideViewRunnable(AllLevelActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
