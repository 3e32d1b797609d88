/*
 * Runnable that hides BlogCityActivity's loading view whenever it runs, whatever the area list
 * holds.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import android.view.View;

class HideCityEmptyTask implements Runnable {
    final BlogCityActivity activity;

    HideCityEmptyTask(BlogCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
