/*
 * Handles the response to a VOD keyword search on the search page. The callback keeps the keyword
 * and page number it was created with. handleVodResult completes the refresh and leaves hot-word
 * and suggestion modes. It then replaces vodResults for page 1 or appends to it for later pages,
 * and builds or updates the shared adapter with the sub-type and VOD-tab settings plus an
 * add-click listener. Each failure hook completes the refresh after the base task's handling.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SearchByVodWordResponse;
import com.dalravik.tingting.task.SearchByVodWordTask;
import com.dalravik.tingting.ui.adapter.SearchResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchVodWordCallback extends SearchByVodWordTask {

	final SearchHomePageActivity activity;
	final String keyword;
	final int page;
	
	SearchVodWordCallback(SearchHomePageActivity activity, Context context, boolean needProgressDialog, String keyword, int page) {
		super(context, needProgressDialog);
		this.activity = activity;
		this.keyword = keyword;
		this.page = page;
	}
	
	@Override
	protected void onSuccess(Object result) {
		handleVodResult((SearchByVodWordResponse)result);
	}
	
	protected void handleVodResult(SearchByVodWordResponse result) {
		
		// Runs on success and in every failure override, so each finished request reaches onRefreshComplete().
		activity.mRefreshListView.onRefreshComplete();
		
		activity.lastKeyword = keyword;
		// The bottom pull is turned back on so further pages can be loaded.
		activity.mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		activity.isHotWordsMode = false;
		activity.isSuggestMode = false;
		activity.showHeaderFlag = false;
		if (result.data.size() > 0) {
			
			// Branches split on whether the adapter exists and whether page is 1. Page 1 replaces
			// vodResults and later pages extend it. Example: page 1 gives 20 items and page 2
			// gives 7, so the adapter shows 27.
			if (activity.resultAdapter == null && page == 1) {
				activity.vodResults = result.data;
				activity.resultAdapter = new SearchResultAdapter(activity, activity.vodResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode, activity.searchSubType, activity.isVodTabSelected);
				activity.resultAdapter.setAddClickListener(activity);
				activity.listView.setAdapter(activity.resultAdapter);
			} else if (activity.resultAdapter != null && page == 1) {
				activity.vodResults = result.data;
				activity.resultAdapter.updateItems(activity.vodResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode, activity.searchSubType, activity.isVodTabSelected);
				activity.resultAdapter.setAddClickListener(activity);
			} else if (activity.resultAdapter == null && page != 1) {
				// Appending with no adapter needs vodResults set by an earlier page.
				activity.vodResults.addAll(result.data);
				activity.resultAdapter = new SearchResultAdapter(activity, activity.vodResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode, activity.searchSubType, activity.isVodTabSelected);
				activity.resultAdapter.setAddClickListener(activity);
				activity.listView.setAdapter(activity.resultAdapter);
			} else {
				activity.vodResults.addAll(result.data);
				activity.resultAdapter.updateItems(activity.vodResults,
						activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode, activity.searchSubType, activity.isVodTabSelected);
				activity.resultAdapter.setAddClickListener(activity);
			}
			
			// currentPage moves only when this page returned items.
			activity.currentPage = page;
			activity.listView.setOnItemClickListener(activity);
		} else if (page == 1) {
			
			// The empty view is attached only once.
			if (activity.listView.getEmptyView() == null) {
				activity.listView.setEmptyView(activity.emptyView);
			}
			
			if (activity.resultAdapter != null) {
				// Unlike the other search callbacks, this empties vodResults in place and passes
				// the empty list instead of null.
				activity.vodResults.clear();
				activity.resultAdapter.updateItems(activity.vodResults,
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
