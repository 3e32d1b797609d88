/*
 * Receives pages of the selected tab for HomeSecChannelFragment. Success, data errors and server
 * errors each end the list's refresh state. Pages are appended to selectedList, and paging for the
 * selected tab stops once the fragment's page counter reaches total_page.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.HomeSecInfo;
import com.dalravik.tingting.response.HomeSecRecommendResponse;
import com.dalravik.tingting.task.HomeSecRecommendTask;

import java.util.ArrayList;

class SecRecommendCallback extends HomeSecRecommendTask
{
    final HomeSecChannelFragment fragment;

    SecRecommendCallback(HomeSecChannelFragment fragment, Context context, boolean showLoading)
    {
        super(context, showLoading);
        this.fragment = fragment;
    }

    /**
     * Results are appended to selectedList, and shown while the selected tab is the current one. An
     * empty page keeps showing earlier items; with none at all the list is hidden (View.GONE). A
     * page that comes back after the user switched tabs is only kept for the selected tab.
     */
    protected void handleResponse(HomeSecRecommendResponse response)
    {
        super.onSuccess(response);
        // The refresh state ends before the data check, so a response with null data still stops
        // the spinner.
        if (this.fragment.mListView != null)
            this.fragment.mListView.onRefreshComplete();
        if (response.data != null)
        {
            // The user may have switched tabs while the request ran; shown limits display and
            // hasMore changes to the case where selected is still current.
            boolean shown = "selected".equals(this.fragment.currentTab);
            ArrayList<HomeSecInfo> list = response.data.list;
            if ((list != null) && (list.size() > 0))
            {
                this.fragment.selectedList.addAll(list);
                if (shown)
                    this.fragment.showList(this.fragment.selectedList);
            }
            else if (shown && this.fragment.selectedList.size() > 0)
            {
                this.fragment.showList(this.fragment.selectedList);
            }
            else if (shown && this.fragment.mListView != null)
            {
                this.fragment.mListView.setVisibility(View.GONE);
            }
            // Compares the page counter in pageNumbers with the server's total: counter 3 and
            // total_page 3 stop paging, counter 2 keeps it on. hasMore changes only while selected
            // is shown, but hasMoreMap keeps the stop for when the tab is chosen again.
            if (this.fragment.pageNumbers.get("selected").intValue() >= response.data.total_page)
            {
                if (shown)
                    this.fragment.hasMore = false;
                this.fragment.hasMoreMap.put("selected", Boolean.FALSE);
            }
            // Runs whenever data is present, so the footer follows the latest hasMore.
            this.fragment.updateFooterView();
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp resp)
    {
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
        // Casts the untyped result to HomeSecRecommendResponse and routes it to handleResponse.
        handleResponse((HomeSecRecommendResponse) object);
    }
}
