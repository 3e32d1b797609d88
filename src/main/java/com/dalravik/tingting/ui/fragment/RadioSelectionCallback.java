/*
 * Handles the RadioSelectionTask result for RadioFragment. Each failure callback stops the refresh
 * indicator and passes the page, the refresh flag and a network-error text to loadOrShowError. A
 * successful response with data stores the server time and may clear the cached and in-memory
 * lists. It then sets noMoreData and either gives the items to ListDisplayTask or, for an empty
 * list, ends loading itself.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.RadioSelectionResponse;
import com.dalravik.tingting.task.RadioSelectionTask;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

class RadioSelectionCallback extends RadioSelectionTask {
  final RadioFragment fragment;
  final int page;
  final boolean refresh;

  RadioSelectionCallback(RadioFragment target, Context context, boolean showProgress, int pageIndex, boolean isRefresh) {
    super(context, showProgress);
    fragment = target;
    page = pageIndex;
    refresh = isRefresh;
  }

  @Override
  protected void onDataException(ErrorCodeResp resp) {
    // The base handling runs first; the indicator is then stopped before the error path.
    super.onDataException(resp);
    fragment.listView.onRefreshComplete();
    fragment.loadOrShowError(page, refresh, fragment.activity.getString(R.string.net_error));
  }

  @Override
  protected void onNoNetWorkException() {
    fragment.listView.onRefreshComplete();
    fragment.loadOrShowError(page, refresh, fragment.activity.getString(R.string.net_error));
  }

  protected void onSelectionLoaded(RadioSelectionResponse response) {
    if ((!fragment.isNull(response.data)) && (!fragment.isNull((Object) response.data.fm_list))) {
      AppPrefs.setSelectionTime(Integer.valueOf(response.server_time).intValue());
      // clear == 1 sets isRefreshing, drops the selectionRadio cache and empties radioList, so the
      // incoming items replace the old ones.
      if (response.data.clear == 1) {
        fragment.isRefreshing = true;
        fragment.dataCache.clearRadioCache("selectionRadio");
        fragment.radioList.clear();
      }
      // noMoreData becomes true only on page 0 with at most pageSize items. With pageSize 20, for
      // example, 20 items mark the end, 21 keep paging open, and any other page keeps it open.
      if ((page != 0) || (response.data.fm_list.size() > fragment.pageSize)) {
        fragment.noMoreData = false;
      } else {
        fragment.noMoreData = true;
      }
      // The time helper is reset for the first page or when the list was cleared.
      if ((page == 0) || (response.data.clear == 1)) {
        TimeUtils.reset();
      }
      // An empty list ends loading here; otherwise ListDisplayTask takes the items and the loading
      // flags stay set.
      if (response.data.fm_list.size() <= 0) {
        fragment.scrollListTo(0);
        // Recommendations are requested only when isFromUser is set.
        if (fragment.isFromUser) {
          fragment.radioPresenter.loadRecommend();
        }
        fragment.isSelectionLoading = false;
        fragment.isLoading = false;
      } else {
        fragment.new ListDisplayTask().execute(new ArrayList[]{response.data.fm_list});
      }
    } else {
      // Missing data or a missing fm_list ends loading the same way as an empty list, but without
      // scrolling to the top.
      if (fragment.isFromUser) {
        fragment.radioPresenter.loadRecommend();
      }
      fragment.isLoading = false;
      fragment.isSelectionLoading = false;
    }
  }

  @Override
  protected void onServerException() {
    super.onServerException();
    fragment.listView.onRefreshComplete();
    fragment.loadOrShowError(page, refresh, fragment.activity.getString(R.string.net_error));
  }

  @Override
  protected void onSuccess(Object result) {
    onSelectionLoaded(((RadioSelectionResponse)result));
  }
}
