/*
 * Handles the home list request for HomeOtherFragment. Each outcome sets isFirstEnter back to true
 * so loadNetData can send again. Success marks homeLoaded and hides the tip bar; errors clear
 * homeLoaded and either show a tip over the cached list or, with no cached data, the full error
 * view.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.HomeResponse;
import com.dalravik.tingting.task.HomeTask;
import com.dalravik.tingting.util.LogUtil;

class HomeRequestCallback extends HomeTask
{
    final HomeOtherFragment fragment;

    HomeRequestCallback(HomeOtherFragment fragment, Context context, boolean isHomeTab, boolean showLoading)
    {
        super(context, isHomeTab, showLoading);
        this.fragment = fragment;
    }

    /**
     * Three cases: a non-empty list is saved by HomeDetailSaveTask in the background; an empty
     * list on the first network load shows the empty view; anything else, including a null
     * response, runs HomeEmptyViewRunnable on the list's thread.
     */
    protected void handleResponse(HomeResponse response)
    {
        this.fragment.homeLoaded = true;
        this.fragment.isFirstEnter = true;
        if (this.fragment.mNoTipLayout != null)
            this.fragment.mNoTipLayout.setVisibility(View.GONE);
        if ((response != null) && (response.data != null) && (response.data.list != null) && (response.data.list.size() > 0))
            this.fragment.new HomeDetailSaveTask()
                    .execute(response.data);
        else if ((this.fragment.isFirstNetData) && (response != null) && (response.data != null) && (response.data.list != null) && (response.data.list.size() == 0))
            this.fragment.showEmptyView();
        else if (this.fragment.mListView != null)
            this.fragment.mListView.post(new HomeEmptyViewRunnable(this));
    }

    @Override
    protected void onDataException(ErrorCodeResp resp)
    {
        super.onDataException(resp);
        this.fragment.isFirstEnter = true;
        this.fragment.homeLoaded = false;
        if (this.fragment.mListView != null)
            this.fragment.mListView.onRefreshComplete();
    }

    @Override
    protected void onNoNetWorkException()
    {
        this.fragment.isFirstEnter = true;
        this.fragment.homeLoaded = false;
        LogUtil.log("HomeMenuFragment ---- onNoNetWorkException -- other");
        if (this.fragment.mListView != null)
            this.fragment.mListView.onRefreshComplete();
        // With cached data on screen only the tip bar shows the no-network text and needRefresh is
        // cleared; without cached data showNetError(true) replaces the list.
        if (this.fragment.isDataLoaded)
        {
            if (this.fragment.mNoTipLayout != null)
                this.fragment.mNoTipLayout.setVisibility(View.VISIBLE);
            if (this.fragment.mTipMessage != null)
                this.fragment.mTipMessage.setText(R.string.top_tip_no_net);
            this.fragment.needRefresh = false;
        }
        else
        {
            this.fragment.showNetError(true);
        }
    }

    @Override
    protected void onServerException()
    {
        this.fragment.isFirstEnter = true;
        this.fragment.homeLoaded = false;
        if (this.fragment.mListView != null)
            this.fragment.mListView.onRefreshComplete();
        // Same as the no-network case, but with the net_error text, needRefresh set true and
        // showNetError(false).
        if (this.fragment.isDataLoaded)
        {
            if (this.fragment.mNoTipLayout != null)
                this.fragment.mNoTipLayout.setVisibility(View.VISIBLE);
            if (this.fragment.mTipMessage != null)
                this.fragment.mTipMessage.setText(R.string.net_error);
            this.fragment.needRefresh = true;
        }
        else
        {
            this.fragment.showNetError(false);
        }
    }

    @Override
    protected void onSuccess(Object object)
    {
        handleResponse((HomeResponse) object);
    }
}
