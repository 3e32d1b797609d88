/*
 * Receives a page of recommendations, appends it to the activity's recommend list and lets the
 * activity set pull-up from the page counts; an empty or missing page turns pull-up off.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.content.Context;

import com.dalravik.tingting.response.SubscribeRecommendResponse;
import com.dalravik.tingting.task.SubscribeRecommendTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SubscribeRecommendCallback extends SubscribeRecommendTask {
  final SubscribeAddActivity activity;


  SubscribeRecommendCallback(SubscribeAddActivity activity, Context context, boolean showDialog) {
    super(context, showDialog);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Object result) {
    this.showRecommendList((SubscribeRecommendResponse)result);
  }

  protected void showRecommendList(SubscribeRecommendResponse response) {
    if ((response.data != null) && (response.data.recmmend_list.size() > 0)) {
      this.activity.recommendItems.addAll(response.data.recmmend_list);
      this.activity.mRight_list.onRefreshComplete();
      // Paging here follows the server's page and total_page; the activity's page counter is not
      // touched.
      this.activity.updateLoadMode(response.data.page, response.data.total_page);
      this.activity.basicHandler.sendEmptyMessage(0);
    } else {
      this.activity.mRight_list.onRefreshComplete();
      // Stays off until a category tap sets PULL_FROM_END again.
      this.activity.mRight_list.setMode(PullToRefreshBase.Mode.DISABLED);
    }
  }
}
