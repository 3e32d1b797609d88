/*
 * Runnable that hides BlogDataListActivity's loading view; processMessage posts it with a 200 ms
 * delay when offline.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import android.view.View;

class DataListHideLoadingTask implements Runnable {

    final BlogDataListActivity activity;

    DataListHideLoadingTask(BlogDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
