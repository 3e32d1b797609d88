/*
 * Loads saved search history entries of one type off the main thread, then switches the search
 * page to show them. doInBackground reads the type from params[0] and queries the local cache DAO.
 * onPostExecute passes the list to showHistory. showHistory writes the activity's mode flags,
 * historyItems and historyWords, and shows or hides the history views depending on whether any
 * entries came back. The task changes the fields of the activity it was built with directly.
 */
package com.dalravik.tingting.ui.activity.search;

import android.os.AsyncTask;
import android.view.View;

import com.dalravik.tingting.bean.SearchHistoryItem;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.adapter.SearchHelpAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

class LoadSearchHistoryTask extends	AsyncTask {

	final SearchHomePageActivity activity;

	LoadSearchHistoryTask(SearchHomePageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		// params[0] must be an Integer, or the cast throws ClassCastException; it is passed on as
		// the single varargs element.
		return queryHistory((Integer) params[0]);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showHistory((ArrayList<SearchHistoryItem>)result);
	}
	
	protected ArrayList<SearchHistoryItem> queryHistory(Integer... params) {
		
		Integer type = params[0];
		ArrayList<SearchHistoryItem> items = LocalCacheDao.getInstance(activity)
				.getSearchHistories(type);

		return items;
	}

	protected void showHistory(ArrayList<SearchHistoryItem> result) {
		// Calls AsyncTask's own onPostExecute rather than this class's override, so showHistory
		// does not call itself again.
		super.onPostExecute(result);
		activity.mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		activity.isHotWordsMode = false;
		activity.isSuggestMode = false;
		activity.showHeaderFlag = true;
		activity.historyItems = result;
		// With an empty list the else branch hides both history views; the help layout below is
		// shown in either case.
		if (activity.historyItems.size() > 0) {
			
			// historyWords is rebuilt from scratch on each run, in the order the DAO returns
			// the entries.
			activity.historyWords.clear();
			int i = 0;
			int size = activity.historyItems.size();
			for (i = 0; i < size; i++) {
				activity.historyWords.add(activity.historyItems.get(i)
						.getHistory());
			}
			activity.historyPath.setVisibility(View.VISIBLE);
			activity.mHistoryView.setVisibility(View.VISIBLE);
			// The adapter is built and wired once; later runs only hand it the rebuilt word list.
			if (activity.historyAdapter == null) {
				activity.historyAdapter = new SearchHelpAdapter(activity,
						activity.historyWords);
				activity.historyAdapter.setHelpListener(activity);
				activity.mHistoryView.setAdapter(activity.historyAdapter);
			} else {
				activity.historyAdapter
						.setHelpWords(activity.historyWords);
			}
		} else {
			activity.historyPath.setVisibility(View.GONE);
			activity.mHistoryView.setVisibility(View.GONE);
		}
		activity.mHelpLayout.setVisibility(View.VISIBLE);
		// showHeaderFlag is true only while this method runs.
		activity.showHeaderFlag = false;
	}

}
