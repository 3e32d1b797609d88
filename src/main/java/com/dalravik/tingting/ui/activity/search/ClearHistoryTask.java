/*
 * Deletes the stored search history through LocalCacheDao on a background thread, then, back on
 * the UI thread in onPostExecute, empties the activity's in-memory history list, hands that empty
 * list to the history adapter and hides both history views.
 */
package com.dalravik.tingting.ui.activity.search;

import android.os.AsyncTask;
import android.view.View;

import com.dalravik.tingting.common.database.LocalCacheDao;

class ClearHistoryTask extends AsyncTask<Void, Void, Void>
{
	final SearchHomePageActivity activity;

	ClearHistoryTask(SearchHomePageActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		LocalCacheDao.getInstance(activity).clearSearchHistory();
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		onHistoryCleared(result);
	}

	protected void onHistoryCleared(Void result)
	{
		activity.historyWords.clear();
		activity.historyAdapter.setHelpWords(activity.historyWords);
		activity.historyPath.setVisibility(View.GONE);
		activity.mHistoryView.setVisibility(View.GONE);
	}
}
