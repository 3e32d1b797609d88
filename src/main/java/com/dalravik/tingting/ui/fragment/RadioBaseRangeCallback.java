/*
 * Handles the HomeFMRangeTask result for RadioBaseFragment. All three failure callbacks call
 * loadDataFail. On success, the current and next program info is copied onto radios matched by
 * fm_id, each match is cached, and the list's refresh is finished.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.bean.FMProgramInfo;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.HomeFMRangeResponse;
import com.dalravik.tingting.task.HomeFMRangeTask;

class RadioBaseRangeCallback extends HomeFMRangeTask {
  final RadioBaseFragment fragment;

  RadioBaseRangeCallback(RadioBaseFragment target, Context context, boolean showProgress) {
    super(context, showProgress);
    fragment = target;
  }

  @Override
  protected void onDataException(ErrorCodeResp resp) {
    fragment.loadDataFail();
  }

  @Override
  protected void onNoNetWorkException() {
    fragment.loadDataFail();
  }

  protected void onRangeLoaded(HomeFMRangeResponse response) {
    // A null response or null data skips the merge, but the refresh is still completed below.
    if ((response != null) && (response.data != null)) {
      for (FMProgramInfo programInfo : response.data.fm_program_info_list) {
        for (RadioInfo radioInfo : fragment.radioList) {
          // Only the first radio with a matching fm_id receives the program info, because the
          // break ends the inner search.
          if (programInfo.fm_id == radioInfo.fm_id) {
            radioInfo.setProgramInfo(programInfo.current_program_info, programInfo.next_program_info);
            fragment.cacheProgram(programInfo);
            break;
          }
        }
      }
    }
    // After the fragment is destroyed, no list or handler work is done.
    if (!fragment.isDestroyed) {
      fragment.listView.onRefreshComplete();
      // The no-more footer is added only when hasMoreData is false and the list has at most two
      // footer views.
      if ((!((RadioBaseFragment)fragment).hasMoreData) && (fragment.listView.getRefreshableView().getFooterViewsCount() <= 2)) {
        fragment.showNoMoreFooter();
      }
      fragment.handler.sendEmptyMessage(3);
    }
  }

  @Override
  protected void onServerException() {
    fragment.loadDataFail();
  }

  @Override
  protected void onSuccess(Object result) {
    onRangeLoaded(((HomeFMRangeResponse)result));
  }
}
