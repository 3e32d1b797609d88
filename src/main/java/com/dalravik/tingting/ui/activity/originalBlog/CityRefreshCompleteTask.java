package com.dalravik.tingting.ui.activity.originalBlog;

/**
 * Runnable for delayed posting that runs listView.onRefreshComplete() on the given BlogCityActivity.
 */
class CityRefreshCompleteTask implements Runnable {
    final BlogCityActivity activity;

    CityRefreshCompleteTask(BlogCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.listView.onRefreshComplete();
    }
    }
