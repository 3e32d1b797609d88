/*
 * Dispatches AppDetailPageActivity messages by code: 100 starts the detail request, 101 reveals
 * the page and fills it once data is ready, and 102 repaints only the download button from the
 * current download state.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AppDetailHandler extends Handler {
  final AppDetailPageActivity activity;

  AppDetailHandler(AppDetailPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case 100:
      activity.requestDetail();
      break;

    case 101:
      activity.rootView.setVisibility(View.VISIBLE);
      activity.dismissDlg();
      activity.updateViews();
      break;

    case 102:
      activity.updateDownButton(activity.mTvDown,activity.detailInfo.getDownloadState());
      break;
    }
  }
}
