/*
 * Loads one page of topics for TopicsListActivity and merges it into the activity's list. A
 * request made with START_INDEX replaces the list, and any other request appends to it. A
 * non-empty page moves the lastTime cursor forward and posts message 0 so the adapter is rebuilt.
 * An empty page clears hasMore and adds the end footer. Every success and error ends the
 * pull-to-refresh. No-network and server errors show the error layout only while no topics are
 * loaded.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.request.GetAllTopicsRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.GetAllTopicsResponse;
import com.dalravik.tingting.task.ListPageTask;

class GetAllTopicsCallback extends ListPageTask {
    final TopicsListActivity activity;
    final GetAllTopicsRequest request;
    GetAllTopicsCallback(TopicsListActivity activity, Context context, boolean needPromptDialog, GetAllTopicsRequest request){
        super(context, needPromptDialog);
        this.activity=activity;
        this.request=request;
    }

    @Override
    protected void onSuccess(Object response) {
        handleResponse((GetAllTopicsResponse) response);
    }

    protected void handleResponse(GetAllTopicsResponse response) {
        // response.data and its list must be non-null here, because the callback reads their size
        // directly.
        if (response.data.list.size() > 0) {
            if(request.last_time==TopicsListActivity.START_INDEX){
                activity.topics.clear();
                activity.topics=response.data.list;
            }else if(request.last_time!=TopicsListActivity.START_INDEX){
                activity.topics.addAll(response.data.list);
            }else{
                activity.topics.addAll(response.data.list);
            }
            activity.basicHandler.obtainMessage(0).sendToTarget();
            // The server's last_time becomes the cursor for the next pull-up. If it returns 40,
            // the next call is loadTopics(40, false), which appends.
            activity.lastTime=response.data.last_time;
        } else {
            activity.hasMore=false;
            // The footer is added only while at most one footer is attached, so repeated empty
            // pages do not stack it.
            if(activity.listView.getFooterViewsCount()<=1){
                activity.listView.addFooterView(activity.footerView);
            }
            activity.mRefreshListView.onRefreshComplete();
        }
        activity.mRefreshListView.onRefreshComplete();
        // From now on AdvertLoadCallback redraws by itself when its response arrives.
        activity.advertsReady=true;
    }

    @Override
    protected void onNoNetWorkException() {
        activity.mRefreshListView.onRefreshComplete();
        // Loaded topics stay on screen after a failed page; the error layout replaces only an
        // empty list.
        if(activity.topics.size()==0){
            activity.showNetError(true);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp resp) {
        super.onDataException(resp);
        activity.mRefreshListView.onRefreshComplete();
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        activity.mRefreshListView.onRefreshComplete();
        if(activity.topics.size()==0){
            activity.showNetError(false);
        }
    }
}
