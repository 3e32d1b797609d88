/*
 * Shows the suggestion words returned for typed text in the search page's result list. The
 * activity switches to suggestion mode with pull-to-refresh turned off. The words are stored in
 * subscribeHotWords and go into the shared result adapter, which is created if it does not exist
 * yet.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;

import com.dalravik.tingting.response.SearchBySuggestWordResponse;
import com.dalravik.tingting.task.SearchBySuggestWordTask;
import com.dalravik.tingting.ui.adapter.SearchResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchSuggestCallback extends SearchBySuggestWordTask {

	final SearchHomePageActivity activity;
	
	SearchSuggestCallback(SearchHomePageActivity activity, Context context, boolean needProgressDialog) {
		super(context, needProgressDialog);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(Object result) {
		showSuggestions((SearchBySuggestWordResponse)result);
	}
	
	protected void showSuggestions(SearchBySuggestWordResponse result) {
		// Suggestions are not paged, so pulling is turned off while they show.
		activity.mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		activity.isHotWordsMode = false;
		activity.isSuggestMode = true;
		activity.showHeaderFlag = false;
		// The list replaces whatever subscribeHotWords held before.
		activity.subscribeHotWords = result.data;
		if (activity.resultAdapter != null) {
			activity.resultAdapter.updateItems(activity.subscribeHotWords,
					activity.isHotWordsMode, activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
			
		} else {
			activity.resultAdapter = new SearchResultAdapter(activity,
					activity.subscribeHotWords, activity.isHotWordsMode,
					activity.isSuggestMode, activity.showHeaderFlag, activity.searchMode);
			// The list's item click listener is set here only when the adapter is first created.
			activity.listView.setAdapter(activity.resultAdapter);
			activity.listView.setOnItemClickListener(activity);
		}
	}

}
