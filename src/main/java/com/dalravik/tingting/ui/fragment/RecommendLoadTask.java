/*
 * Fetches one page of recommended stations for RadioRecommendFragment and routes the result. A
 * response without data or fm_list only shows a toast. Otherwise it sets noMoreData, clears the
 * cached list on page 0, and hands the stations to the fragment's ListDisplayTask. Each failure
 * first checks isDestroyed and ends the pull-to-refresh. With nothing on screen yet (page 0 and no
 * advert entry), it falls back to loadCacheOrShowError; otherwise it redraws what is already
 * there.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.MusicRecommentResponse;
import com.dalravik.tingting.task.MusicRecommentTask;

/**
 * 获取推荐电台列表任务
 * 
 * @see MusicRecommentTask
 */
class RecommendLoadTask extends MusicRecommentTask {
	
	final RadioRecommendFragment fragment;
	final int page;

	RecommendLoadTask(RadioRecommendFragment fragment, Context context, boolean useCache, int page) {
		super(context, useCache);
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	protected void onSuccess(Object result) {
		handleResponse((MusicRecommentResponse) result);
	}

	protected void handleResponse(MusicRecommentResponse response) {
		if (fragment.isNull(response.data) || fragment.isNull(response.data.fm_list)) {
			Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.download_no_data), Toast.LENGTH_SHORT)
					.show();
		} else {
			// Example: with pageSize 20, a page-0 reply of 20 items sets noMoreData to true, and
			// one of 21 sets it to false. Any later page always sets it to false.
			if (page == 0 && response.data.fm_list.size() <= fragment.pageSize) {
				fragment.noMoreData = true;
			} else {
				fragment.noMoreData = false;
			}

			if (page == 0) {
				fragment.isRefreshing = true;
				// Page 0 starts the list over, so the cached recommended list is cleared before
				// the new first page is displayed.
				fragment.dataCache.clearRadioCache(RadioRecommendFragment.recommendTag);
			}
			
			if (response.data.fm_list.size() > 0) {
				fragment.new ListDisplayTask().execute(response.data.fm_list);
			} else {
				// An empty list still redraws and scrolls to the top, so an advert entry alone is
				// shown.
				fragment.refreshAfterLoad();
				fragment.scrollListTo(0);
			}
		}
	}

	@Override
	protected void onDataException(ErrorCodeResp resp) {
		super.onDataException(resp);
		if (!fragment.isDestroyed) {
			fragment.listView.onRefreshComplete();
			// The page-0, no-advert case is the only one where the screen would otherwise stay
			// blank.
			if (fragment.advertList.size() == 0 && page == 0) {
				fragment.loadCacheOrShowError(fragment.activity.getString(R.string.net_error));
			} else {
				fragment.refreshAfterLoad();
			}
		}
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		if (!fragment.isDestroyed) {
			fragment.listView.onRefreshComplete();
			if (fragment.advertList.size() == 0 && page == 0) {
				fragment.loadCacheOrShowError(fragment.activity.getString(R.string.net_error));
			} else {
				fragment.refreshAfterLoad();
			}
		}
	}
	
	@Override
	protected void onNoNetWorkException() {
		if (!fragment.isDestroyed) {
			fragment.listView.onRefreshComplete();
			if (fragment.advertList.size() == 0 && page == 0) {
				fragment.loadCacheOrShowError(fragment.activity.getString(R.string.no_net));
			} else {
				fragment.refreshAfterLoad();
			}
		}
	}
}
