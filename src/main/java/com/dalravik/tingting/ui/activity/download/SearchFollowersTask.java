/*
 * Receives keyword search results for SearchFollwersActivity and appends each page to the
 * activity's shared results list. Entries whose id equals the activity's userId are dropped, the
 * adapter is given the whole list, and the load mode is updated from the page size. The adapter is
 * attached to the list view only for the first page.
 */
package com.dalravik.tingting.ui.activity.download;

import android.content.Context;

import com.dalravik.tingting.response.SearchByKeyWordRespone;
import com.dalravik.tingting.task.SearchByKeyWordTask;

class SearchFollowersTask extends SearchByKeyWordTask{
	final SearchFollwersActivity activity;

	SearchFollowersTask(SearchFollwersActivity searchActivity, Context context, boolean showLoading)
    {
        super(context, showLoading);
        activity = searchActivity;
    }
	
	protected void handleSearchResult(SearchByKeyWordRespone response)
    {
		if (response.data != null && response.data.size() > 0)
        {
			// Checked before appending: an empty list means this reply is the first page, so
			// setAdapter below runs once.
			boolean firstPage = activity.results.isEmpty();
			activity.results.addAll(response.data);
            /**说明：移除当前用户的搜索结果*/
            for(int i = 0; i < activity.results.size() ; i ++){
                if(activity.userId == activity.results.get(i).id){
                        activity.results.remove(i);
                }
            }
			
			activity.resultAdapter.setData(activity.results);
			activity.resultList.onRefreshComplete();
			// Gets the size of this page, not the accumulated total; the removal above does not
			// change it.
			activity.updateLoadMode(response.data.size());
			if (firstPage) {
				activity.resultList.setAdapter(activity.resultAdapter);
			}
			activity.basicHandler.sendEmptyMessage(activity.refreshMessage);
        }
        else
        {
        	// A null or empty page only ends the refreshing state and leaves results and the
        	// adapter untouched.
        	activity.resultList.onRefreshComplete();
        }
    }
	
    @Override
    protected void onSuccess(Object result)
    {
        handleSearchResult((SearchByKeyWordRespone)result);
	}
}
