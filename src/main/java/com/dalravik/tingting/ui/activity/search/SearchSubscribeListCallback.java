/*
 * Handles the response to a subscription list search on the search page. It follows the same flow
 * as the other search callbacks: the refresh finishes, the hot-word and suggestion modes are
 * cleared, then the results are replaced on page 1 or appended on later pages. The adapter is
 * built and updated with the shorter argument set, without sub-type or VOD-tab settings. Each
 * failure hook completes the refresh after the base task's handling.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;

import com.dalravik.tingting.request.SearchSubscribeRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SearchSubscribeResultResponse;
import com.dalravik.tingting.task.SearchSubscribeTask;
import com.dalravik.tingting.ui.adapter.SearchResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchSubscribeListCallback extends SearchSubscribeTask {

	final SearchHomePageActivity activity;
	final SearchSubscribeRequest request;
	
	SearchSubscribeListCallback(SearchHomePageActivity activity, Context context, boolean needProgressDialog, SearchSubscribeRequest request) {
		super(context, needProgressDialog);
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	protected void onSuccess(Object result) {
		handleSubscribeResult((SearchSubscribeResultResponse)result);
	}
	
	protected void handleSubscribeResult(SearchSubscribeResultResponse result) {
		
		// Runs on success and in every failure override, so onRefreshComplete() is reached for every finished
		// request.
		activity.mRefreshListView.onRefreshComplete();
		
		activity.lastKeyword = request.keyword;
		// Enables pull-from-end so scrolling to the bottom can request the following page.
		activity.mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		activity.isHotWordsMode = false;
		activity.isSuggestMode = false;
		activity.showHeaderFlag = false;
		if (result.data.size() > 0) {
			
			// Branches split on whether an adapter exists and whether this is page 1. Page 1
			// starts subscribeResults over and later pages grow it. Example: page 3 returning 5
			// items adds them after the 40 already held, giving 45.
			if (activity.resultAdapter == null && request.page == 1) {
				activity.subscribeResults = result.data;
				activity.resultAdapter = new SearchResultAdapter(activity, activity.subscribeResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter.setSubItemClickListener(activity);
				activity.listView.setAdapter(activity.resultAdapter);
			} else if (activity.resultAdapter != null && request.page == 1) {
				activity.subscribeResults = result.data;
				activity.resultAdapter.updateItems(activity.subscribeResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter.setSubItemClickListener(activity);
			} else if (activity.resultAdapter == null && request.page != 1) {
				// This append assumes subscribeResults is non-null from an earlier page.
				activity.subscribeResults.addAll(result.data);
				activity.resultAdapter = new SearchResultAdapter(activity, activity.subscribeResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter.setSubItemClickListener(activity);
				activity.listView.setAdapter(activity.resultAdapter);
			} else {
				activity.subscribeResults.addAll(result.data);
				activity.resultAdapter.updateItems(activity.subscribeResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter.setSubItemClickListener(activity);
			}
			
			// currentPage records only pages that returned data.
			activity.currentPage = request.page;
			activity.listView.setOnItemClickListener(activity);
		} else if (request.page == 1) {
			
			// The empty view is attached once and stays attached afterwards.
			if (activity.listView.getEmptyView() == null) {
				activity.listView.setEmptyView(activity.emptyView);
			}
			
			if (activity.resultAdapter != null) {
				// Passing null items clears what the adapter shows.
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
