/*
 * Shows or hides MyFragment's imagered badge from the GetUserNoticeTask result: a nonzero
 * data.message shows it, and zero hides it. The three failure callbacks are empty, so an error
 * leaves the badge as it was.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.GetUserNoticeResponse;
import com.dalravik.tingting.task.GetUserNoticeTask;

class UserNoticeCallback extends GetUserNoticeTask {
  final MyFragment fragment;

  UserNoticeCallback(MyFragment target, Context context, boolean showProgress) {
    super(context, showProgress);
    fragment = target;
  }

  @Override
  protected void onDataException(ErrorCodeResp resp) {
  }

  @Override
  protected void onNoNetWorkException() {
  }

  @Override
  protected void onServerException() {
  }

  @Override
  protected void onSuccess(Object result) {
    showNoticeBadge(((GetUserNoticeResponse)result));
  }

  protected void showNoticeBadge(GetUserNoticeResponse response) {
    // The base onSuccess runs before the badge is updated.
    super.onSuccess(response);
    // A null response leaves the badge unchanged.
    if (response != null) {
      if (response.data.message != 0) {
        fragment.imagered.setVisibility(View.VISIBLE);
      } else {
        fragment.imagered.setVisibility(View.GONE);
      }
    }
  }
}
