/*
 * Handles results of the popular-radio request for FmByHotFragment by writing into its fields. A
 * successful response's fm_list replaces the fragment's radioList on page 1 or is appended on
 * later pages, with the adapter created or updated as needed. Then the refresh ends, the fragment
 * gets updateState(0) and code 4372, and the end of paging is checked. The error callbacks work as
 * in FmByAreaCallback: the refresh always stops, and an error kind is posted only when shouldLoad
 * is set.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.request.FmByHotRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.FmByHotResponse;
import com.dalravik.tingting.task.FmByHotTask;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FmByHotCallback extends FmByHotTask {


    final FmByHotFragment fragment;

    final FmByHotRequest request;

    FmByHotCallback(FmByHotFragment fragment , Context context ,boolean pShow ,FmByHotRequest pRequest){
        super(context , pShow);
        this.fragment = fragment;
        this.request = pRequest;
    }
    @Override
    protected void onSuccess(Object data) {
        handleResponse((FmByHotResponse) data);
    }

    /**
     * Returns early when the list view is null, so no UI is touched after the views are unbound.
     */
    protected void handleResponse(FmByHotResponse radioByHotRequest) {
        if (null == fragment.mRefreshListView) {
            return;
        }
        // Rows are applied only when the page has at least one station. For an empty page
        // currentPage stays unchanged, but the end-of-list check below still runs.
        if (radioByHotRequest.data.fm_list.size() > 0) {
            // Page 1 drops the old rows and adopts the response's list object itself; later pages
            // append to the existing list. An adapter missing at that point is created and
            // attached.
            if (null == fragment.adapter && request.page == 1) {
                fragment.radioList.clear();
                fragment.radioList = radioByHotRequest.data.fm_list;
                fragment.adapter = new FmByAreaAdapter(fragment.activity, fragment.handler, fragment.radioList,false,true);
                fragment.listView.setAdapter(fragment.adapter);
            } else if (null != fragment.adapter && request.page == 1) {
                fragment.radioList.clear();
                fragment.radioList = radioByHotRequest.data.fm_list;
                fragment.adapter.updateList(fragment.radioList);
            } else if (null == fragment.adapter && request.page != 1) {
                fragment.radioList.addAll(radioByHotRequest.data.fm_list);
                fragment.adapter = new FmByAreaAdapter(fragment.activity, fragment.handler, fragment.radioList,false,true);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.radioList.addAll(radioByHotRequest.data.fm_list);
                if (null != fragment.adapter) {
                    fragment.adapter.updateList(fragment.radioList);
                } else {
                    fragment.adapter = new FmByAreaAdapter(fragment.activity, fragment.handler, fragment.radioList, false, true);
                    fragment.listView.setAdapter(fragment.adapter);
                }
            }
            fragment.currentPage = request.page;
            fragment.listView.setOnItemClickListener(fragment);
        }
        fragment.mRefreshListView.onRefreshComplete();
        fragment.updateState(0);
        fragment.handler.sendEmptyMessage(4372);
        // totalPages is taken from each response. Example: total_page 3 after page 3 loads gives 3
        // >= 3, so a footer marks the end and pulling is disabled.
        fragment.totalPages = radioByHotRequest.data.total_page;
        if (fragment.currentPage >= fragment.totalPages) {
            fragment.listView.addFooterView(SocialActions.createEmptyView((Context) fragment.activity));
            fragment.mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

    }

    /**
     * No network posts error kind 2; the data and server exceptions below post kind 1.
     */
    @Override
    protected void onNoNetWorkException() {
        fragment.mRefreshListView.onRefreshComplete();
        if(fragment.shouldLoad) {
            fragment.postNetError(2);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        super.onDataException(errorCodeResp);
        fragment.mRefreshListView.onRefreshComplete();
        if(fragment.shouldLoad) {
            fragment.postNetError(1);
        }
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        fragment.mRefreshListView.onRefreshComplete();
        if(fragment.shouldLoad) {
            fragment.postNetError(1);
        }
    }
}
