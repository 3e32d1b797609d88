/*
 * Handles one page of recommended radios like FmListCallback does, but the handler message code is
 * the position given at construction, and a null response is ignored. A non-empty recmmend_list
 * advances pageIndex and goes to the activity's handler. Empty or missing data ends the pull
 * refresh instead.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.AddRadioRecommendResponse;
import com.dalravik.tingting.task.AddRadioRecommendTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecommendCallback extends AddRadioRecommendTask {

    final AddRadioActivity activity;
    final int position;

    RecommendCallback(final AddRadioActivity activity, Context context, String key, final int position) {
        super(context, key);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void onSuccess(Object data) {
        handleRecommendResponse((AddRadioRecommendResponse) data);
    }

    protected void handleRecommendResponse(final AddRadioRecommendResponse response) {
        if (response != null) {
            if (response.data != null && response.data.recmmend_list.size() > 0) {
                // Only a full page resets the mode to PULL_FROM_END, and pageIndex advances either
                // way. Example: with pagesize 10, a page of 7 items leaves the mode as it is.
                if (response.data.recmmend_list.size() < activity.pagesize) {
                    // 下拉列表数据过少
                    activity.pageIndex = activity.pageIndex + 1;
                } else {
                    // 再次启用触底上拉加载
                    activity.mFMListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    activity.pageIndex = activity.pageIndex + 1;
                }
                activity.basicHandler.obtainMessage(position, response.data.recmmend_list).sendToTarget();
            } else {
                activity.mFMListView.post(new RecommendRefreshRunnable(this));
            }
        }
    }
}
