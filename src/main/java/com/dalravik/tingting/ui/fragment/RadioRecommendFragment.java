/*
 * Shows the recommended radio list under an advert wheel, always requesting adverts before the
 * stations when online. loadInitialPage and loadPage start an AdvertLoadTask, whose callbacks all
 * continue to loadRadioPage. That step either runs PageLoadTask when a usable cache exists for
 * page 0, or fetches the page with RecommendLoadTask, which updates advertList, radioList,
 * noMoreData and the cache. refreshAfterLoad pushes both lists into the adapter. Favorite changes
 * redraw the adapter and set resultChanged on a hosting HomeChannelActivity.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.FMProgramInfo;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.request.AdvertRequest;
import com.dalravik.tingting.request.MusicRecommentRequest;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.adapter.RadioRecommendAdapter;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class RadioRecommendFragment extends RadioBaseFragment {
	
	/**
	 * Key used for this list in dataCache, as the adapter's list type, and by RecommendLoadTask
	 * when clearing the cache.
	 */
	public static final String recommendTag = "RadioRecomment";
	private RadioRecommendAdapter adapter;
	
	/**
	 * Filled by AdvertLoadTask with the wheel entry. A non-empty list lets loadRadioPage go to the
	 * server even when offline, and stops RecommendLoadTask's error paths from falling back to the
	 * cache screen.
	 */
	ArrayList<AdvertResponse.AdvertBase> advertList = new ArrayList<AdvertResponse.AdvertBase>();
	

	
	

	@Override
	void initData() {
		isDestroyed = false;
		adapter = new RadioRecommendAdapter(activity, handler);
		listView.setAdapter(adapter);
		adapter.setListType(recommendTag);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// The cache counts only if cacheRadioList stamped it today. A cache from an earlier day is
		// ignored at startup, which forces a server load for page 0.
		if (AppPrefs.isDateStampToday("radio_recomment_time")) {
			hasCache = dataCache.hasRadioCache(recommendTag);
		} else {
			hasCache = false;
		}
		loadInitialPage();
	}

	private void loadInitialPage() {
		// When offline the advert request is skipped and loadRadioPage(0) decides between today's
		// cache and the no-network state.
		if (NetworkUtil.isNetworkAvailable()) {
			loadAdverts("music_radio", 0);
		} else {
			loadRadioPage(0);
		}
	}

	private void showEmptyState(String message) {
		if (pageLoadingView != null) {
			pageLoadingView.setVisibility(View.GONE);
		}

		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
			noNetImage.setBackgroundResource(R.drawable.no_net);
			noDataText.setText(message);
		}
	}

	final void loadRadioPage(int page) {
		// Only page 0 may come from the cache. Later pages, or a missing cache, go to the server.
		if (hasCache && page == 0) {
			new PageLoadTask().execute();
		} else {
			// When offline with no advert entry, the fallback is loadCacheOrShowError with the
			// no-network text.
			if (NetworkUtil.isNetworkAvailable() || advertList.size() > 0) {
				appendRadioList(page);
			} else {
				loadCacheOrShowError(activity.getString(R.string.no_net));
			}
		}
	}

	/**
	 * Unlike initData, this ignores the date stamp, so a cache from an earlier day is still shown
	 * rather than the empty state. The local hasCache leaves the field untouched.
	 */
	void loadCacheOrShowError(String message) {
		boolean hasCache = dataCache.hasRadioCache(recommendTag);
		if (hasCache) {
			new PageLoadTask().execute();
		} else {
			showEmptyState(message);
		}
	}

	@Override
	public void loadPage(final int page, boolean subPage) {
		loadAdverts("music_radio", page);
	}
	
	
	private void appendRadioList(int page) {
		MusicRecommentRequest request = new MusicRecommentRequest(page);
		RecommendLoadTask loadTask = new RecommendLoadTask(
				RadioRecommendFragment.this, activity, false, page);

		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}
	
	
	protected void loadAdverts(String type, int page) {
		AdvertLoadTask loadTask = new AdvertLoadTask(RadioRecommendFragment.this,
				activity, page);

		AdvertRequest request = new AdvertRequest(type,
				ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(radioList != null && radioList.size()>0) {
			notifyDataChanged();
		}
	}

	@Override
	protected void cacheRadioList(ArrayList<RadioInfo> radioList) {
		// lastId changes only when more than one page is saved. For example, with pageSize 20, a
		// 25-item list sets lastId from saveRadioList's result, while a 20-item list keeps the old
		// value. The date stamp then makes initData accept this cache today.
		int last = (int) dataCache.saveRadioList(recommendTag, radioList);
		if (radioList.size() > pageSize) {
			lastId = last;
		}
		AppPrefs.setDateStamp("radio_recomment_time");
	}

	@Override
	protected ArrayList<RadioInfo> queryRadioList(int page) {
		return dataCache.getRadioList(recommendTag, pageSize, lastId, page);
	}

	@Override
	protected void cacheProgram(FMProgramInfo programs) {
		if (dataCache != null) {
			dataCache.updateRadioProgram(recommendTag, programs);
		}
	}

	@Override
	protected void showNoMoreFooter() {
		// The footer is added only once. Switching to PULL_FROM_START turns off pull-up loading
		// after the last page.
		if (footerView == null) {
			footerView = SocialActions.createEmptyView(activity);
			listView.getRefreshableView().addFooterView(footerView);
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	protected void refreshAfterLoad() {
		if (pageLoadingView != null) {
			pageLoadingView.setVisibility(View.GONE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}

		if (adapter != null) {
			// Adverts and stations are both handed over on every load, before the redraw.
			adapter.setBases(advertList);
			adapter.setRadioList(radioList);
		}
		notifyDataChanged();
	}

	@Override
	protected void notifyDataChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void reloadPage() {
		loadInitialPage();
	}
	
	@Override
	public void updatePlayState()
	{
		int fmID = audioController.getAlbumId();
		// When getAlbumId returns -1, neither the adapter nor the handler is touched.
		if(fmID == -1)
		{
			return ;
		}
		if(adapter != null)
		{
			adapter.setPlayingState(fmID, audioController.isPlaying());
			handler.sendEmptyMessage(3);
		}
	}
	
	@Override
	public void favoriteSuccess(FavoriteItem item) {
		super.favoriteSuccess(item);
		finishRefresh();
		scheduleTimeout();
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		finishRefresh();
		scheduleTimeout();
	}
	
	public void finishRefresh() {
			adapter.notifyDataSetChanged();
	}
	
	/**
	 * Only sets resultChanged on a hosting HomeChannelActivity; any other activity is left alone.
	 */
	private void scheduleTimeout() {
		if (this.activity instanceof HomeChannelActivity) {
			((HomeChannelActivity)activity).resultChanged = true;
		}
	}
	
	public void loadFmRange(){
		finishRefresh();
		scheduleTimeout();
	}
	

	
}
