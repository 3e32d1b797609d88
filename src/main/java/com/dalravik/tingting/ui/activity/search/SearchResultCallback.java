/*
 * Handles keyword search responses. On success it labels each result with a localized type name,
 * chosen from its type and, for albums and users, from album_type or vip_level. It then puts the
 * results into the activity's shared keywordResults and resultAdapter according to the requested
 * page, leaves hot-words and suggest mode, and reports the search or the empty result to
 * EventTracker. The failure handlers defer to the base task and then stop the refresh indicator.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.EnumSearchResultType;
import com.dalravik.tingting.request.SearchByKeyWordRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SearchByKeyWordRespone;
import com.dalravik.tingting.task.SearchByKeyWordTask;
import com.dalravik.tingting.ui.adapter.SearchResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 搜索结果回调
 */
class SearchResultCallback extends SearchByKeyWordTask
{
	final SearchHomePageActivity activity;
	/**
	 * The request behind this response; its keyword and page decide where the results go.
	 */
	final SearchByKeyWordRequest  request;

	SearchResultCallback(SearchHomePageActivity activity, Context context,
	        boolean showProgress, SearchByKeyWordRequest request)
	{
		super(context, showProgress);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected void onSuccess(Object result)
	{
		showResults((SearchByKeyWordRespone) result);
	}

	/**
	 * Page 1 replaces the shown results, and later pages append to keywordResults. onRefreshComplete() is called
	 * on the refresh view on success and in every failure handler.
	 */
	protected void showResults(SearchByKeyWordRespone resp)
	{
		int max;
		activity.mRefreshListView.onRefreshComplete();
		// The keyword is taken from this callback's request, so it names the search whose results
		// follow.
		activity.lastKeyword = this.request.keyword;
		// After any successful response, pull-to-refresh works only from the end of the list.
		activity.mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		activity.isHotWordsMode = false;
		activity.isSuggestMode = false;
		activity.showHeaderFlag = false;
		// An empty data list goes to the no-result branch below, so the labeling loop runs only
		// for non-empty results.
		if ((max = resp.data.size()) > 0)
		{
			for (int i = 0; i < max; i++)
			{
				if (resp.data.get(i).type
				        .equals(EnumSearchResultType.album.toString()))
				{
					// Album labels: album_type 1 and 2 have their own strings, and every other
					// value, such as 0 or 5, gets the type_name_3 string.
					if (resp.data.get(i).album_type == 1)
					{
						resp.data.get(i).typeName = activity.getResources()
						        .getString(
						                R.string.search_interface_option_albums_result_type_name_1);
					}
					else if (resp.data.get(i).album_type == 2)
					{
						resp.data.get(i).typeName = activity.getResources()
						        .getString(
						                R.string.search_interface_option_albums_result_type_name_2);
					}
					else
					{
						resp.data.get(i).typeName = activity.getResources()
						        .getString(
						                R.string.search_interface_option_albums_result_type_name_3);
					}
				}
				else if (resp.data.get(i).type
				        .equals(EnumSearchResultType.vod.toString()))
				{
					resp.data.get(i).typeName = activity.getResources()
					        .getString(
					                R.string.search_interface_option_vod_result_type_name);
				}
				else if (resp.data.get(i).type
				        .equals(EnumSearchResultType.radio.toString()))
				{
					resp.data.get(i).typeName = activity.getResources()
					        .getString(
					                R.string.search_interface_option_radio_result_type_name);
				}
				else if (resp.data.get(i).type
				        .equals(EnumSearchResultType.fm.toString()))
				{
					resp.data.get(i).typeName = activity.getResources()
					        .getString(
					                R.string.search_interface_option_fm_result_type_name);
				}
				else if (resp.data.get(i).type
				        .equals(EnumSearchResultType.user.toString()))
				{
					// User labels follow vip_level: 0, 1 and 2 map to their own strings, and
					// anything else, such as 7, maps to type_name_3. Items whose type matches none
					// of the five names keep their typeName unchanged.
					if (resp.data.get(i).vip_level == 0)
					{
						resp.data.get(i).typeName = activity.getResources()
						        .getString(
						                R.string.search_interface_option_user_result_type_name_0);
					}
					else if (resp.data.get(i).vip_level == 1)
					{
						resp.data.get(i).typeName = activity.getResources()
						        .getString(
						                R.string.search_interface_option_user_result_type_name_1);
					}
					else if (resp.data.get(i).vip_level == 2)
					{
						resp.data.get(i).typeName = activity.getResources()
						        .getString(
						                R.string.search_interface_option_user_result_type_name_2);
					}
					else
					{
						resp.data.get(i).typeName = activity.getResources()
						        .getString(
						                R.string.search_interface_option_user_result_type_name_3);
					}
				}
			}

			// The four branches cross adapter present or absent with first or later page. A new
			// adapter is built and set on listView only when none exists; otherwise updateItems
			// refreshes the existing one with the current filter and mode flags.
			if (activity.resultAdapter == null
			        && this.request.page == 1)
			{
				activity.keywordResults = resp.data;
				activity.resultAdapter = new SearchResultAdapter(

				activity, activity.keywordResults,
				        activity.isHotWordsMode, activity.isSuggestMode,
				        activity.showHeaderFlag, activity.searchMode);

				activity.resultAdapter
				        .setResultType(activity.currentFilter);
				activity.listView.setAdapter(activity.resultAdapter);
			}
			else if (activity.resultAdapter != null
			        && this.request.page == 1)
			{
				activity.keywordResults = resp.data;
				activity.resultAdapter
				        .setResultType(activity.currentFilter);
				activity.resultAdapter.updateItems(activity.keywordResults,
				        activity.isHotWordsMode, activity.isSuggestMode,
				        activity.showHeaderFlag, activity.searchMode);
			}
			else if (activity.resultAdapter == null
			        && this.request.page != 1)
			{
				// A later page with no adapter appends to the existing keywordResults, which must
				// already be non-null, and then builds the adapter over the combined list.
				activity.keywordResults.addAll(resp.data);
				activity.resultAdapter = new SearchResultAdapter(
				        activity, activity.keywordResults,
				        activity.isHotWordsMode, activity.isSuggestMode,
				        activity.showHeaderFlag, activity.searchMode);
				activity.resultAdapter
				        .setResultType(activity.currentFilter);
				activity.listView.setAdapter(activity.resultAdapter);
			}
			else
			{
				// This branch is reached for a later page while an adapter exists: the page is
				// appended and the adapter receives the whole combined list.
				activity.keywordResults.addAll(resp.data);
				if (activity.resultAdapter == null)
				{
					activity.resultAdapter = new SearchResultAdapter(
					        activity, activity.keywordResults,
					        activity.isHotWordsMode, activity.isSuggestMode,
					        activity.showHeaderFlag, activity.searchMode);
					activity.resultAdapter
					        .setResultType(activity.currentFilter);
					activity.listView.setAdapter(activity.resultAdapter);
				}
				else
				{
					activity.resultAdapter
					        .setResultType(activity.currentFilter);
					activity.resultAdapter.updateItems(
					        activity.keywordResults,
					        activity.isHotWordsMode, activity.isSuggestMode,
					        activity.showHeaderFlag, activity.searchMode);
				}

			}
			// currentPage advances only when a page brought results, so an empty page leaves it at
			// the last page that had some.
			activity.currentPage = this.request.page;
			// The item click listener is set again on every non-empty response.
			activity.listView.setOnItemClickListener(activity);

			// add data tracking
			String path = "";
			// clickSource 1, 2 and 3 map to fixed path labels; any other value is reported as
			// user_input.
			if (activity.clickSource == 1)
				path = "hot_words";
			else if (activity.clickSource == 2)
				path = "search_history";
			else if (activity.clickSource == 3)
				path = "search_follow";
			else
				path = "user_input";
			// The search is reported once for each non-empty response, later pages included, with
			// the path label taken from clickSource.
			EventTracker.getInstance().trackSearchResult(activity, path);
		}
		else
		{
			/* 搜索结果为空 */
			if (this.request.page == 1)
			{
				// An empty later page changes nothing. For page 1, the empty view is attached only
				// if listView has none yet.
				if (activity.listView.getEmptyView() == null)
				{
					activity.listView.setEmptyView(activity.emptyView);
				}
				// With no adapter yet, nothing is updated and no no-result event is tracked. With
				// an adapter, updateItems is passed null for the items.
				if (activity.resultAdapter != null)
				{
					activity.resultAdapter
					        .setResultType(activity.currentFilter);
					activity.resultAdapter.updateItems(null,
					        activity.isHotWordsMode, activity.isSuggestMode,
					        activity.showHeaderFlag, activity.searchMode);
					// add data tracking
					EventTracker.getInstance().trackSearchNoResult(
					        activity);
				}
			}
		}
	}

	@Override
	protected void onNoNetWorkException()
	{
		// Each failure handler runs the base handling first, then calls onRefreshComplete() on the refresh view as
		// the success path does.
		super.onNoNetWorkException();
		activity.mRefreshListView.onRefreshComplete();
	}

	@Override
	protected void onDataException(ErrorCodeResp results)
	{
		super.onDataException(results);
		activity.mRefreshListView.onRefreshComplete();
	}

	@Override
	protected void onServerException()
	{
		super.onServerException();
		activity.mRefreshListView.onRefreshComplete();
	}
}
