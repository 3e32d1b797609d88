/*
 * Handles the response to a radio search on the search page. The callback keeps the activity and
 * the request so it can read the keyword and page number when the response arrives.
 * handleRadioResult stops the refresh spinner and turns off the hot-word and suggestion modes. It
 * then replaces the result list for page 1 or appends to it for later pages, marking favourites
 * through the activity before storing the items. Each failure hook runs the base task's handling
 * and then also completes the refresh.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;

import com.dalravik.tingting.request.SearchRadioRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SearchRadioResponse;
import com.dalravik.tingting.task.SearchRadioTask;
import com.dalravik.tingting.ui.adapter.SearchResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRadioCallback extends SearchRadioTask {

	final SearchHomePageActivity activity;
	final SearchRadioRequest request;
	
	SearchRadioCallback(SearchHomePageActivity activity, Context context, boolean needProgressDialog, SearchRadioRequest request) {
		super(context, needProgressDialog);
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	protected void onSuccess(Object result) {
		handleRadioResult((SearchRadioResponse)result);
	}
	
	protected void handleRadioResult(SearchRadioResponse result) {
		
		// Runs on success and in every failure override, so every finished request reaches onRefreshComplete().
		activity.mRefreshListView.onRefreshComplete();
		
		activity.lastKeyword = request.keyword;
		// PULL_FROM_END lets the user pull at the bottom of the list to ask for the next page.
		activity.mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		activity.isHotWordsMode = false;
		activity.isSuggestMode = false;
		activity.showHeaderFlag = false;
		// A later page that returns no items changes only the flags, so currentPage stays at the
		// last page that had data.
		if (result.data.size() > 0) {
			
			// The four branches split on whether the adapter exists and whether this is page 1.
			// Page 1 replaces radioResults and later pages append to it. Example: page 1 returns
			// 10 items and page 2 returns 10, so radioResults holds 20 and the adapter gets the
			// whole list.
			if (activity.resultAdapter == null && request.page == 1) {
				result.data = activity.markFavoriteRadios(result.data);
				activity.radioResults = result.data;
				activity.resultAdapter = new SearchResultAdapter(activity, activity.radioResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter.setFavoriteClickListener(activity);
				activity.listView.setAdapter(activity.resultAdapter);
			} else if (activity.resultAdapter != null && request.page == 1) {
				result.data = activity.markFavoriteRadios(result.data);
				activity.radioResults = result.data;
				activity.resultAdapter.updateItems(activity.radioResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter.setFavoriteClickListener(activity);
			} else if (activity.resultAdapter == null && request.page != 1) {
				result.data = activity.markFavoriteRadios(result.data);
				activity.radioResults.addAll(result.data);
				activity.resultAdapter = new SearchResultAdapter(activity, activity.radioResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter.setFavoriteClickListener(activity);
				activity.listView.setAdapter(activity.resultAdapter);
			} else {
				result.data = activity.markFavoriteRadios(result.data);
				activity.radioResults.addAll(result.data);
				activity.resultAdapter.updateItems(activity.radioResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter.setFavoriteClickListener(activity);
			}
			
			// currentPage moves forward only when the page returned at least one item.
			activity.currentPage = request.page;
			activity.listView.setOnItemClickListener(activity);
		} else if (request.page == 1) {
			
			// The empty view is attached once and reused by later empty page-1 results.
			if (activity.listView.getEmptyView() == null) {
				activity.listView.setEmptyView(activity.emptyView);
			}
			
			if (activity.resultAdapter != null) {
				// Clears the shown list by passing null items to the shorter updateItems overload.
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
