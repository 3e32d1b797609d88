/*
 * Handles one page of the area radio list returned by AddRadioByAreaListTask and feeds it into
 * AddRadioActivity, reading and updating the activity's pageIndex, pagesize, list view and
 * basicHandler. A non-empty page advances pageIndex and goes to the handler under the message code
 * given at construction. An empty page posts a ListRefreshRunnable to the list view, and sends
 * MSG_AREA_NAME_LOADED first when it was page 1.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.os.Message;

import com.dalravik.tingting.response.AddRadioByAreaListResponse;
import com.dalravik.tingting.task.AddRadioByAreaListTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddRadioCallback extends AddRadioByAreaListTask {
    final AddRadioActivity activity;
    /**
     * Used as the what of the message that carries a non-empty page.
     */
    final int messageWhat;

    AddRadioCallback(AddRadioActivity activity, Context context, String bizParams, int msgWhat) {
        super(context, bizParams);
        this.activity = activity;
        this.messageWhat = msgWhat;
    }

    @Override
    protected void onSuccess(Object result) {
        handleRadioList((AddRadioByAreaListResponse) result);
    }

    /**
     * The loading dialog is dismissed before any check, so it closes even when the response is
     * null and nothing else happens.
     */
    protected void handleRadioList(AddRadioByAreaListResponse response) {
        activity.dismissDlg();
        if (response != null) {
            if (null != response.data && response.data.size() > 0) {
                // pageIndex advances in both branches. Only a full page also switches the list to
                // pull-from-end mode: 20 items with a pagesize of 20 enables it, 12 items does
                // not.
                if (response.data.size() < activity.pagesize) {
                    activity.pageIndex++;
                } else {
                    // A full page means more data may follow
                    activity.mFMListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    activity.pageIndex++;
                }
                // The handler receives response.data as obj.
                Message msg = activity.basicHandler.obtainMessage(messageWhat, response.data);
                msg.sendToTarget();
            } else {
                // MSG_AREA_NAME_LOADED is sent only when nothing came back for the first page.
                if (activity.pageIndex == 1) {
                    activity.basicHandler.obtainMessage(AddRadioActivity.MSG_AREA_NAME_LOADED, response.data).sendToTarget();
                }
                // Posting to the list view runs the refresh on the view's thread after the current
                // work.
                activity.mFMListView.post(new ListRefreshRunnable(this));
            }
        }
    }

}
