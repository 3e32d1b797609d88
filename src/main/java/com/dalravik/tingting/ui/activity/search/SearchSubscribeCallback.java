/*
 * Handles the response to a subscription search on the search page. The callback keeps the
 * activity and the request so the keyword and page number are available when the response arrives.
 * handleSubscribeResult stops the refresh spinner and leaves hot-word and suggestion modes. It
 * then replaces subscribeResults for page 1 or appends to it for later pages, and builds or
 * updates the shared result adapter with the sub-type and VOD-tab settings. Each failure hook runs
 * the base handling and then completes the refresh.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;

import com.dalravik.tingting.request.SearchSubscribeRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SearchSubscribeResultResponse;
import com.dalravik.tingting.task.SearchSubscribeTask;
import com.dalravik.tingting.ui.adapter.SearchResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchSubscribeCallback extends SearchSubscribeTask {
	
	final SearchHomePageActivity activity;
	final SearchSubscribeRequest request;
	
	SearchSubscribeCallback(SearchHomePageActivity activity, Context context, boolean needProgressDialog, SearchSubscribeRequest request) {
		super(context, needProgressDialog);
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	protected void onSuccess(Object result) {
		handleSubscribeResult((SearchSubscribeResultResponse)result);
	}
	
	protected void handleSubscribeResult(SearchSubscribeResultResponse result) {
		
		// Called on success and in each failure override, so every finished request passes through
		// onRefreshComplete().
		activity.mRefreshListView.onRefreshComplete();
		
		activity.lastKeyword = request.keyword;
		// The bottom pull is re-enabled so the user can load the next page of these results.
		activity.mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		activity.isHotWordsMode = false;
		activity.isSuggestMode = false;
		activity.showHeaderFlag = false;
		if (result.data.size() > 0) {
			
			// Page 1 replaces subscribeResults with the response list; later pages append to it.
			// Example: pages 1 and 2 each return 20 items, so after page 2 the adapter holds 40.
			if (activity.resultAdapter == null && request.page == 1) {
				activity.subscribeResults = result.data;
				activity.resultAdapter = new SearchResultAdapter(activity, activity.subscribeResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode, activity.searchSubType, activity.isVodTabSelected);
				activity.resultAdapter.setSubItemClickListener(activity);
				activity.listView.setAdapter(activity.resultAdapter);
			} else if (activity.resultAdapter != null && request.page == 1) {
				activity.subscribeResults = result.data;
				activity.resultAdapter.updateItems(activity.subscribeResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode, activity.searchSubType, activity.isVodTabSelected);
				activity.resultAdapter.setSubItemClickListener(activity);
			} else if (activity.resultAdapter == null && request.page != 1) {
				activity.subscribeResults.addAll(result.data);
				activity.resultAdapter = new SearchResultAdapter(activity, activity.subscribeResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode, activity.searchSubType,activity.isVodTabSelected);
				activity.resultAdapter.setSubItemClickListener(activity);
				activity.listView.setAdapter(activity.resultAdapter);
			} else {
				activity.subscribeResults.addAll(result.data);
				activity.resultAdapter.updateItems(activity.subscribeResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode, activity.searchSubType, activity.isVodTabSelected);
				activity.resultAdapter.setSubItemClickListener(activity);
			}
			
			// Only a page that returned items updates currentPage; an empty later page leaves it
			// unchanged.
			activity.currentPage = request.page;
			activity.listView.setOnItemClickListener(activity);
		} else if (request.page == 1) {
			
			// The shared empty view is attached only the first time a page-1 search comes back
			// empty.
			if (activity.listView.getEmptyView() == null) {
				activity.listView.setEmptyView(activity.emptyView);
			}
			
			if (activity.resultAdapter != null) {
				// The clearing call uses the overload without sub-type and VOD-tab arguments.
				activity.resultAdapter.updateItems(null,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
			}
		}
	}
	
	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		activity.mRefreshListView.onRefreshComplete();
	}
	
	@Override
	protected void onDataException(ErrorCodeResp errorRes) {
		super.onDataException(errorRes);
		activity.mRefreshListView.onRefreshComplete();
	}
	
	@Override
	protected void onServerException() {
		super.onServerException();
		activity.mRefreshListView.onRefreshComplete();
	}
	
}
