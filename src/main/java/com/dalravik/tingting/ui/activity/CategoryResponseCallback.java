/*
 * Handles the result of the home category request for SplashActivity. On success the response
 * first goes through the base task's own success handling. A date stamp is then recorded under
 * "category_time", and the category data is applied to the activity and saved. Finally the
 * activity is told the load has finished. The three failure overrides (server, data, no network)
 * only report that the load finished, so the splash flow moves on either way.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.HomeReadCategoryResponse;
import com.dalravik.tingting.task.HomeReadCategoryTask;

/**
 * Callback trigged on completion of category load.
 */
class CategoryResponseCallback extends HomeReadCategoryTask {
    final SplashActivity activity;

    CategoryResponseCallback(SplashActivity splashActivity, Context context, boolean showErrorMsg) {
        super(context, showErrorMsg);
        this.activity = splashActivity;
    }

    @Override
    protected void onSuccess(Object o) {
        // The cast assumes the task delivers a HomeReadCategoryResponse; any other object would
        // throw ClassCastException here.
        HomeReadCategoryResponse resp = (HomeReadCategoryResponse) o;
        handleCategoryResponse(resp);
    }

    protected void handleCategoryResponse(HomeReadCategoryResponse categoryResp) {
        // The base success handling runs here rather than in onSuccess, so it comes before the
        // timestamp and the activity updates.
        super.onSuccess(categoryResp);
        AppPrefs.setDateStamp("category_time");

        // Prepare data
        activity.applyCategoryInfo(categoryResp.data);
        // Saving follows applyCategoryInfo, and onLoadTaskFinished comes last, so the activity
        // hears about completion only after the categories are applied and saved.
        activity.saveCategoriesToDb();
        activity.onLoadTaskFinished();
    }

    @Override
    protected void onServerException() {
        activity.onLoadTaskFinished();
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        activity.onLoadTaskFinished();
    }

    @Override
    protected void onNoNetWorkException() {
        activity.onLoadTaskFinished();
    }
}
