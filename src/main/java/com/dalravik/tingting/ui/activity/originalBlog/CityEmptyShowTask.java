/*
 * Posted runnable that shows BlogCityActivity's loading view, but only while its areaInfos list
 * exists and is still empty.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import android.view.View;

class CityEmptyShowTask implements Runnable {

    final BlogCityActivity activity;

    CityEmptyShowTask(BlogCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.areaInfos != null && activity.areaInfos.size() <= 0) {
            activity.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
