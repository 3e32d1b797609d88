/*
 * Handles one page of radio results. A non-empty page advances pageIndex and posts the list to the
 * activity's handler under the message code given at construction. An empty or missing page only
 * ends the list's pull refresh, posted to the list view.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.AddRadioNetResponse;
import com.dalravik.tingting.task.AddRadioNetTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FmListCallback extends AddRadioNetTask {

    final int messageWhat;
    final AddRadioActivity activity;

    FmListCallback(final AddRadioActivity activity, Context context, String key, final int messageWhat) {
        super(context, key);
        this.activity = activity;
        this.messageWhat = messageWhat;
    }

    @Override
    protected void onSuccess(Object data) {
        handleFmResponse((AddRadioNetResponse) data);
    }

    protected void handleFmResponse(final AddRadioNetResponse response) {
        if (response.data != null && response.data.fm_list.size() > 0) {
            // A page shorter than pagesize still advances pageIndex but leaves the list mode as it
            // is. A full page sets the list back to PULL_FROM_END.
            if (response.data.fm_list.size() < activity.pagesize) {
                // 下拉列表数据过少
                activity.pageIndex = activity.pageIndex + 1;
            } else {
                // 再次启用触底上拉加载
                activity.mFMListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                activity.pageIndex = activity.pageIndex + 1;
            }
            activity.basicHandler.obtainMessage(messageWhat, response.data.fm_list).sendToTarget();
        } else {
            activity.mFMListView.post(new FmRefreshCompleteRunnable(this));
        }
    }
}
