package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.HomeSecInfo;
import com.dalravik.tingting.response.HomeSecNewHotResponse;
import com.dalravik.tingting.task.HomeSecNewHotTask;

import java.util.ArrayList;

class SecNewHotCallback extends HomeSecNewHotTask
{
    final HomeSecChannelFragment fragment;
    final String type;

    SecNewHotCallback(HomeSecChannelFragment fragment, Context context, boolean showLoading, String type)
    {
        super(context, showLoading);
        this.fragment = fragment;
        this.type = type;
    }

    /**
     * New results are appended to the list of this type, and shown while this type's tab is the
     * current one. An empty page keeps showing earlier items; with none at all the list is hidden.
     * last_page equal to 1 stops paging for this type only, and hasMoreMap keeps that across tab
     * switches. A page that comes back after the user switched tabs is only kept for its own tab.
     */
    protected void handleResponse(HomeSecNewHotResponse response)
    {
        super.onSuccess(response);
        if (this.fragment.mListView != null)
            this.fragment.mListView.onRefreshComplete();
        if (response.data != null)
        {
            boolean shown = this.type.equals(this.fragment.currentTab);
            ArrayList<HomeSecInfo> list = response.data.list;
            if ((list != null) && (list.size() > 0))
            {
                if (this.type.equals("new"))
                {
                    this.fragment.newList.addAll(list);
                    if (shown)
                        this.fragment.showList(this.fragment.newList);
                }
                else
                {
                    this.fragment.hotList.addAll(list);
                    if (shown)
                        this.fragment.showList(this.fragment.hotList);
                }
            }
            else if (shown && (this.type.equals("new")) && (this.fragment.newList.size() > 0))
            {
                this.fragment.showList(this.fragment.newList);
            }
            else if (shown && (this.type.equals("hot")) && (this.fragment.hotList.size() > 0))
            {
                this.fragment.showList(this.fragment.hotList);
            }
            else if (shown && this.fragment.mListView != null)
            {
                this.fragment.mListView.setVisibility(View.GONE);
            }
            if (response.data.last_page == 1)
            {
                if (shown)
                    this.fragment.hasMore = false;
                this.fragment.hasMoreMap.put(this.type, Boolean.FALSE);
            }
            this.fragment.updateFooterView();
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp resp)
    {
        // Errors leave the loaded items and the paging state unchanged.
        super.onDataException(resp);
        if (this.fragment.mListView != null)
            this.fragment.mListView.onRefreshComplete();
    }

    @Override
    protected void onServerException()
    {
        super.onServerException();
        if (this.fragment.mListView != null)
            this.fragment.mListView.onRefreshComplete();
    }

    @Override
    protected void onSuccess(Object object)
    {
        handleResponse((HomeSecNewHotResponse) object);
    }
}
