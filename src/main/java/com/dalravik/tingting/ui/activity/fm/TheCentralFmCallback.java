/*
 * Handles one page of the radio station listing for TheCentralReceiverActivity. The response
 * groups stations by area, and handleResponse flattens them into one list. Each station gets its
 * area id, its area name and a sortkey that counts area headers, and each new sortkey is recorded
 * in areaTitlePositions. Page 1 replaces the list and the positions. Later pages append and carry
 * the numbering on from the last recorded position. The adapter is created on the first data and
 * updated after that, and currentPage and totalPages decide further pull-up loads. Errors end the
 * refresh and send an error message only while the activity's isRefresh flag is set.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.request.TheCentralFmRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.TheCentralFmResponse;
import com.dalravik.tingting.task.CentralFmTask;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;

import java.util.ArrayList;

class TheCentralFmCallback extends CentralFmTask {
    final TheCentralReceiverActivity activity;
    final TheCentralFmRequest request;
    TheCentralFmCallback(TheCentralReceiverActivity activity, Context context, boolean needPromptDialog, TheCentralFmRequest request){
        super(context, needPromptDialog);
        this.activity=activity;
        this.request=request;
    }

    @Override
    protected void onSuccess(Object response) {
        handleResponse((TheCentralFmResponse) response);
    }

    protected void handleResponse(TheCentralFmResponse response) {
        // -1 means no previous area. On later pages it is seeded below from the last listed
        // station, so an area split across pages does not get a second header.
        int oldTitleId = -1;
        ArrayList<RadioInfo> currentRadioList = new ArrayList<RadioInfo>();
        if (request.page == 1) {
            activity.areaTitlePositions.clear();
        }
        /* 设置基本标签信息 */
        int index = activity.areaTitlePositions.size() > 0 ? activity.areaTitlePositions
                .get(activity.areaTitlePositions.size() - 1) : -1;
        // index carries on from the last recorded header ordinal, or -1 if there is none. Example:
        // page 1 has area 5 with 3 stations and area 7 with 2, giving positions [0,1] and sortkeys
        // 0,0,0,1,1. If page 2 starts with area 7, oldTitleId is 7 and index is 1, so its stations
        // take sortkey 1 and no position is added.
        if (request.page != 1 && activity.radioList != null && activity.radioList.size() > 0) {
            oldTitleId = (activity.radioList.get(activity.radioList.size() - 1)).titleId;
        }
        /* 向标题列表中填充数据 */
        if (response.data != null) {
            activity.areaItems = response.data.fm_list;
            if (activity.areaItems != null) {
                int areaSize = activity.areaItems.size();
                if (areaSize > 0) {
                    for (int i = 0; i < areaSize; i++) {
                        // areaItems and areaRadios are kept on the activity and end up holding the
                        // last response and the last area processed.
                        activity.areaRadios = activity.areaItems.get(i).fm_list;
                        final int titleId = activity.areaItems.get(i).area_id;
                        final String titleName = activity.areaItems.get(i).area_name;
                        // A header ordinal is added only when the area id differs from the
                        // previous group's. A repeated area keeps the current index.
                        if (oldTitleId != titleId) {
                            oldTitleId = titleId;
                            index++;
                            activity.areaTitlePositions.add(index);
                        }
                        if (activity.areaRadios != null) {
                            final int radiosSize = activity.areaRadios.size();
                            for (int j = 0; j < radiosSize; j++) {
                                final RadioInfo radio = activity.areaRadios.get(j);
                                radio.sortkey = index;
                                radio.titleId = titleId;
                                radio.titleName = titleName;
                                currentRadioList.add(radio);
                            }
                        }
                    }
                }
            }

        }

        final int currentRadioListSize = currentRadioList.size();
        // A page with no stations leaves the list, the adapter and currentPage untouched. The next
        // pull-up therefore asks for the same page again.
        if (currentRadioListSize > 0) {
            // There are four cases, chosen by whether the adapter exists and whether this is page
            // 1. Page 1 replaces radioList, other pages append to it.
            if (activity.adapter == null && request.page == 1) {
                activity.radioList.clear();
                activity.radioList = currentRadioList;
                activity.adapter = new FmByAreaAdapter(activity, activity.basicHandler, activity.radioList, false, true);
                activity.listView.setAdapter(activity.adapter);
                // The scroll listener is bound only when page 1 creates the adapter. It reads
                // radioList and areaTitlePositions to place the floating area title.
                activity.bindScrollListener();
            } else if (activity.adapter != null && request.page == 1) {
                // 替换数据
                activity.radioList.clear();
                activity.radioList = currentRadioList;
                activity.adapter.updateList(activity.radioList);
            } else if (activity.adapter == null && request.page != 1) {
                activity.radioList.addAll(currentRadioList);
                activity.adapter = new FmByAreaAdapter(activity, activity.basicHandler, activity.radioList, false, true);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.radioList.addAll(currentRadioList);
                activity.adapter.updateList(activity.radioList);
            }
            activity.currentPage = request.page;
            // 设置监听
            activity.listView.setOnItemClickListener(activity);
        }

        // These steps run whether or not stations arrived. updateState(0) re-marks the playing
        // station on the adapter if there is one.
        activity.pullToRefreshList.onRefreshComplete();
        activity.updateState(0);
        activity.basicHandler.sendEmptyMessage(DiscoverBaseActivity.MSG_HIDE_STATE_VIEWS);
        if (response.data != null) {
            // Without data, totalPages keeps its previous value.
            activity.totalPages = response.data.total_page;
        }
        activity.showNoMoreFooter();
    }

    @Override
    protected void onNoNetWorkException() {
        activity.pullToRefreshList.onRefreshComplete();
        // onPullUpToRefresh clears isRefresh, so a failed append sends no error message.
        if (activity.isRefresh) {
            activity.sendErrorMessage(DiscoverBaseActivity.ERROR_NO_NET);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp resp) {
        super.onDataException(resp);
        activity.pullToRefreshList.onRefreshComplete();
        if (activity.isRefresh) {
            activity.sendErrorMessage(1);
        }
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        activity.pullToRefreshList.onRefreshComplete();
        if (activity.isRefresh) {
            activity.sendErrorMessage(1);
        }
    }
}
