/*
 * Receives the result of the app-detail request for AppDetailPageActivity. When data arrives, it
 * starts the activity's StateRefreshTask on a new thread. When there is no data or any error
 * occurs, it dismisses the activity's progress dialog so the page is not left blocked.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.content.Context;

import com.dalravik.tingting.response.AppStoreDetailResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.appstore.AppStoreDetailTask;

class AppDetailCallback extends AppStoreDetailTask {

  final AppDetailPageActivity activity;
  
  AppDetailCallback(AppDetailPageActivity activity, Context context, int appId) {
    super(context, appId);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Object result) {
    handleDetailResponse((AppStoreDetailResponse) result);
  }

  protected void handleDetailResponse(AppStoreDetailResponse resp) {
    if (resp != null && resp.data != null) {
      // StateRefreshTask is an inner class of the activity, hence the activity.new form; on this
      // path the dialog is not dismissed here.
      new Thread(activity.new StateRefreshTask(resp.data)).start();
    } else {
      activity.dismissDlg();
    }
  }

  @Override
  protected void onDataException(ErrorCodeResp errorInfo) {
    activity.dismissDlg();
    super.onDataException(errorInfo);
  }

  @Override
  protected void onServerException() {
    // Unlike the other two failure hooks, the base handling is not called; only the dialog is
    // closed.
    activity.dismissDlg();
  }

  @Override
  protected void onNoNetWorkException() {
    activity.dismissDlg();
    super.onNoNetWorkException();
  }
}
