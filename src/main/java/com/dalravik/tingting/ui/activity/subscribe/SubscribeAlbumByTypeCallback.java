/*
 * Receives one page of albums for the chosen category and adds it to the activity's album list, or
 * stops further paging when the page comes back empty.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.content.Context;

import com.dalravik.tingting.response.SubscribeAlbumByTypeResponse;
import com.dalravik.tingting.task.SubscribeAlbumByTypeTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SubscribeAlbumByTypeCallback extends SubscribeAlbumByTypeTask {
  final SubscribeAddActivity activity;


  SubscribeAlbumByTypeCallback(SubscribeAddActivity activity, Context context, boolean showDialog) {
    super(context, showDialog);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Object result) {
    this.showAlbumList((SubscribeAlbumByTypeResponse)result);
  }

  protected void showAlbumList(SubscribeAlbumByTypeResponse response) {
    // Items are appended to albumTypes and page moves on to the next one. Unlike the recommend
    // callback, no page info is stored here.
    if ((response.data != null) && (response.data.size() > 0)) {
      this.activity.albumTypes.addAll(response.data);
      this.activity.page++;
      // The pull indicator is finished in both branches, so it does not keep spinning after a
      // response.
      this.activity.mRight_list.onRefreshComplete();
      this.activity.basicHandler.sendEmptyMessage(3);
    } else {
      this.activity.mRight_list.onRefreshComplete();
      // An empty or missing page means there are no more albums, so pull-up stays off until a
      // category tap sets PULL_FROM_END again.
      this.activity.mRight_list.setMode(PullToRefreshBase.Mode.DISABLED);
    }
  }
}
