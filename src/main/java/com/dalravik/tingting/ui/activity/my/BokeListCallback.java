/*
 * Receives a page of albums from BokeListTask and merges it into BokeListActivity's albums list.
 * It then asks the activity to update its empty view and paging state, and posts a redraw through
 * the activity's handler.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.BokeListResponse;
import com.dalravik.tingting.task.BokeListTask;

class BokeListCallback extends BokeListTask {
    final BokeListActivity activity;

    BokeListCallback(BokeListActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object object) {
        BokeListResponse response = (BokeListResponse)object;
        this.showBokeList(response);
    }

    protected void showBokeList(BokeListResponse response) {
        // A null response or missing data is ignored, which leaves albums, totalCount and the view
        // as they were.
        if(response != null && response.data != null) {
            // Page 1 replaces the list and later pages are appended. totalCount is set before
            // updateEmptyView and checkHasMore are called.
            if (activity.page == 1) {
                activity.albums.clear();
            }
            activity.totalCount = response.data.album_num;
            activity.updateEmptyView();
            activity.albums.addAll(response.data.album_list);
            activity.checkHasMore();
            // The list is not redrawn here; the redraw is posted as MSG_REFRESH to the activity's
            // handler.
            activity.basicHandler.sendEmptyMessage(BokeListActivity.MSG_REFRESH);
        }
    }
}
