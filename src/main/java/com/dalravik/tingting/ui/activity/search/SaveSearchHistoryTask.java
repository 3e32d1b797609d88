/*
 * Saves one search keyword to the local history cache off the main thread, tagged with the current
 * user id and type key 4096. params[0] must be the keyword String.
 */
package com.dalravik.tingting.ui.activity.search;

import android.os.AsyncTask;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.SearchHistoryItem;
import com.dalravik.tingting.common.database.LocalCacheDao;

class SaveSearchHistoryTask extends AsyncTask {

	final SearchHomePageActivity activity;
	
	SaveSearchHistoryTask(SearchHomePageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return saveHistory((String) params[0]);
	}
	
	protected Boolean saveHistory(String... params) {
			
		SearchHistoryItem item = new SearchHistoryItem();
			
		item.setUserId(AccountManager.getUserId());
		item.setHistory(params[0]);
		item.setTypeKey(4096);
		LocalCacheDao.getInstance(activity).saveSearchHistory(item);
			
		// The result is always null, so the task reports no success value.
		return null;
	}

}
