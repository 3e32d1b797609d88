/*
 * Builds the selection radio page by combining discover categories, the user's favorite radios,
 * recommendations and a paged selection list in a single adapter. loadInitialData either reloads
 * favorites through refreshAfterLoad or follows the discover chain: cache or loadTypes, then
 * showDiscover, then loadRadioData, then a cached PageLoadTask or a RadioSelectionRequest. The
 * presenter callbacks fill radioData and recommendList and end in refreshRadioList.
 * refreshRadioList hands everything to the adapter and resets the loading flags. Cached discover
 * JSON and cached selection lists are reused only while the "discover_category_time" stamp is
 * today.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.FMProgramInfo;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.RadioData;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.presenter.MyRadioPresenter;
import com.dalravik.tingting.presenter.anchor.DiscoverPresenter;
import com.dalravik.tingting.request.RadioSelectionRequest;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.response.RadioTypeResponse.DiscoverInfo;
import com.dalravik.tingting.response.RadioTypeResponse.GuangboItem;
import com.dalravik.tingting.response.RadioTypeResponse.GuangboItemTags;
import com.dalravik.tingting.ui.view.MyRadioView;
import com.dalravik.tingting.ui.view.DiscoverView;
import com.dalravik.tingting.ui.adapter.RadioSelectionAdapter;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class RadioFragment extends RadioBaseFragment implements MyRadioView, DiscoverView{

	/**
	 * Key of the selection list in LocalCacheDao, also set as the adapter's page type.
	 */
	public static final String SELECTION_CACHE_KEY = "selectionRadio";
	/**
	 * Category key whose tag list gets an extra home tag in showDiscover.
	 */
	public static final String MUSIC_CATEGORY_KEY = "yinyue";

	protected RadioSelectionAdapter adapter;

	/**
	 * discoverPresenter holds the MyRadioPresenter used for favorite ids and lists. radioPresenter
	 * holds the DiscoverPresenter used for category types, recommendations and tag merging.
	 */
	protected MyRadioPresenter discoverPresenter;
	protected DiscoverPresenter radioPresenter;
	/**
	 * Set while loadTypes is outstanding and cleared only in refreshRadioList.
	 */
	protected boolean isRequestingDiscover = false;
	private boolean hasDiscoverCache = false;

	@Override
	void initData() {
		discoverPresenter = new MyRadioPresenter(this);
		radioPresenter = new DiscoverPresenter(this);

		adapter = new RadioSelectionAdapter(activity, handler);
		listView.setAdapter(adapter);
		// Only pulling from the end of the list triggers the refresh listener set in the base
		// initViews.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		adapter.setPageType(SELECTION_CACHE_KEY);
		bindListListener();
	}

	private void loadDiscoverData() {
		// Cached discover JSON is used only when stamped today, otherwise it is requested. While
		// that request runs, loadRadioData is left to showDiscover.
		hasDiscoverCache = AppPrefs.isDateStampToday("discover_category_time");
		if (hasDiscoverCache) {
			String content = LocalCacheDao.getInstance(activity).getDiscoverContent("unique");
			if (!TextUtils.isEmpty(content)) {
				RadioTypeResponse.DiscoverInfo item = new Gson().fromJson(content, RadioTypeResponse.DiscoverInfo.class);
				radioData.guangboData = item;
			} else {
				refreshDiscover();
				return;
			}
		} else {
			refreshDiscover();
			return;
		}
		if (!isRequestingDiscover) {
			loadRadioData();
		}
	}

	/**
	 * Called by the base for message 120. Passing true forces the discover path even when
	 * favorites are already loaded.
	 */
	@Override
	protected void reloadPage() {
		loadInitialData(true);
	}

	private void bindListListener() {
		this.listView.setOnScrollListener(new RadioFragmentScrollListener(this));
	}

	/**
	 * Online, this only starts the type request. The follow-up loadRadioData comes from
	 * showDiscover or from showError's "radioType" branch.
	 */
	private void refreshDiscover() {
		if (NetworkUtil.isNetworkAvailable()) {
			// Both online branches of loadDiscoverData also return before loadRadioData, so
			// nothing else starts the selection load while this is set.
			isRequestingDiscover = true;
			radioPresenter.loadTypes();
		} else {
			loadCachedDiscover();
			loadRadioData();
		}
	}

	/**
	 * guangboData keeps its previous value when nothing is cached.
	 */
	private void loadCachedDiscover() {
		String conetnt = LocalCacheDao.getInstance(activity).getDiscoverContent("unique");
		if (!TextUtils.isEmpty(conetnt)) {
			Gson gson = new Gson();
			RadioTypeResponse.DiscoverInfo item = gson.fromJson(conetnt, RadioTypeResponse.DiscoverInfo.class);
			radioData.guangboData = item;
		}
	}

	/**
	 * The no-data view exists only after initViews, which is why it is checked before use.
	 */
	private void showErrorMessage(String message) {
		if (pageLoadingView != null) {
			pageLoadingView.setVisibility(View.GONE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
			this.noNetImage.setBackgroundResource(R.drawable.no_net);
			this.noDataText.setText(message);
		}
	}

	/**
	 * The loading overlay is shown only when no discover data is loaded yet.
	 */
	public void loadInitialData(boolean isStartRefresh) {
		if (radioData.guangboData == null) {
			pageLoadingView.setVisibility(View.VISIBLE);
		}
		// For example, loadInitialData(false) with 3 favorite entries only reloads favorites and
		// recommendations, while loadInitialData(true) always goes through discover.
		if (!isStartRefresh && radioData.datas.size() != 0) {
			loadInitialRadioData();
		}else{
			loadDiscoverData();
		}

	}

	/**
	 * Number of favorite ids, passed to the adapter as the my-radio count.
	 */
	private int selectedCount = 0;

	/**
	 * Section positions from the adapter. These are null until refreshRadioList has run with an
	 * adapter.
	 */
	List<Integer> selectedPositions2 ;

	private void loadRadioData() {
		// The selection cache counts only when the discover stamp is today and the cache exists.
		if (AppPrefs.isDateStampToday("discover_category_time")) {
			hasCache = dataCache.hasRadioCache(SELECTION_CACHE_KEY);
			// When online, an expired time also discards the cache. When offline, an expired cache
			// is still used.
			if(hasCache && NetworkUtil.isNetworkAvailable()
					&& TimeUtils.isTimeExpired()){
				hasCache = false ;
			}
		} else {
			hasCache = false;
		}
		// Order of preference: cached page, then a network request for section 0, then the no-net
		// path.
		if (hasCache) {
			new RadioFragment.PageLoadTask().execute(new Void[] {});
		} else if (NetworkUtil.isNetworkAvailable()) {
			requestRadioSelection(0, true);
		} else {
			loadOrShowError(0, true, activity.getString(R.string.no_net));
		}
	}

	/**
	 * Set by loadPage. It picks the recommend branch in refreshAfterLoad and enables the section
	 * scroll in refreshRadioList, which also clears it.
	 */
	boolean isFromUser = false;

	/**
	 * The request runs on the thread pool. sections and isHead go to the callback along with the
	 * request.
	 */
	public void requestRadioSelection(int sections, boolean isHead) {
		RadioSelectionRequest request = new RadioSelectionRequest(sections);
		new RadioSelectionCallback(this, activity, false, sections, isHead).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				(RadioSelectionRequest[]) new RadioSelectionRequest[] { request });
	}

	/**
	 * Has three outcomes: neither cache gives the error view, a selection cache on a section-0
	 * retry gives a cache re-read, and anything else shows whatever is already loaded.
	 */
	final void loadOrShowError(int sections, boolean isRetry, String errorMessage) {
		// Cleared first so a later load can pass the base guard.
		isLoading = false;
		boolean existsSelectionCache = dataCache.hasRadioCache(SELECTION_CACHE_KEY);
		String discrovCache = LocalCacheDao.getInstance(activity).getDiscoverContent("unique");
		if (!existsSelectionCache && TextUtils.isEmpty(discrovCache)) {
			showErrorMessage(errorMessage);
			isSelectionLoading = false;
		} else if (existsSelectionCache && (sections == 0) && isRetry) {
			new PageLoadTask().execute(new Void[] {});
		} else {
			// After this, radioData.datas holds at least one entry: an empty-named
			// FavoriteMyRadioItem, the same entry the favorite callbacks add.
			if (radioData.datas.size() == 0) {
				FavoriteMyRadioItem favoriteMyRadio = new FavoriteMyRadioItem();
				favoriteMyRadio.setName("");
				radioData.datas.add(favoriteMyRadio);
			}
			refreshRadioList();
		}
	}

	@Override
	protected void cacheRadioList(ArrayList<RadioInfo> paramArrayList) {
		long last = dataCache.saveRadioList(SELECTION_CACHE_KEY, paramArrayList);
		// saveRadioList's return becomes the cursor only for lists longer than a page. For
		// example, 25 rows update lastId and 15 rows leave it unchanged.
		if (paramArrayList.size() > pageSize) {
			lastId = (int) last;
		}
		// Stamping today lets the next loadRadioData use this cache.
		AppPrefs.setDateStamp("discover_category_time");
	}

	@Override
	protected ArrayList<RadioInfo> queryRadioList(int paramInt) {
		ArrayList<RadioInfo> localList = dataCache.getRadioList(SELECTION_CACHE_KEY, pageSize,
				lastId, paramInt);
		return localList;
	}

	/**
	 * dataCache is set in createView, so before that the program is dropped.
	 */
	@Override
	protected void cacheProgram(FMProgramInfo program) {
		if (dataCache != null)
			dataCache.updateRadioProgram(SELECTION_CACHE_KEY, program);
	}

	/**
	 * The footer is created once, so repeat calls do nothing.
	 */
	@Override
	protected void showNoMoreFooter() {
		if (this.footerView == null) {
			this.footerView = SocialActions.createEmptyView((Context) activity);
			listView.getRefreshableView().addFooterView(footerView);
			// Disabling pull stops further pull-to-refresh loads once the footer is shown.
			this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	/**
	 * Online, a non-user load reloads favorite ids and a user load (from loadPage) loads
	 * recommendations.
	 */
	@Override
	protected void refreshAfterLoad() {
		if (NetworkUtil.isNetworkAvailable()) {
			if (!isFromUser) {
				discoverPresenter.loadFavoriteIds();
			}else{
				radioPresenter.loadRecommend();
			}
		}else{
			// Offline, this goes to the show-what-is-loaded path. isRetry is false, so it never
			// re-reads the cache.
			loadOrShowError(0, false, getString(R.string.no_net));
		}
	}

	/**
	 * adapter is created in initData, so calls before that do nothing.
	 */
	@Override
	public void notifyDataChanged() {

			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}


	}

	/**
	 * Filled wholesale by showRecommend. Its size also sets an offset in onClick.
	 */
	private List<RecommendInfo> recommendList = new ArrayList<RecommendInfo>();

	/**
	 * Hides both overlays and then feeds the adapter with favorites, recommendations and the
	 * selection list.
	 */
	private void refreshRadioList() {
		if (pageLoadingView != null) {
			pageLoadingView.setVisibility(View.GONE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}

		// This is the only place where isRequestingDiscover is cleared.
		isRequestingDiscover = false;
		if (adapter != null) {
			adapter.setMyRadioCount(selectedCount);
			adapter.setData(radioData, recommendList, radioList);

			// Taken from the adapter right after setData, so the positions match the data just
			// set.
			selectedPositions2 = adapter.getSectionPositions();
		}
		notifyDataChanged();
		// User loads jump just below a section. With positions [3] the selection becomes 4, and
		// with [3, 12] it becomes 13.
		if(isFromUser){
			if(selectedPositions2.size()==1){
				int position = selectedPositions2.get(0);
				innerListView.setSelection(position+1);
			}else if(selectedPositions2.size()==2){
				int position = selectedPositions2.get(selectedPositions2.size()-1);
				innerListView.setSelection(position+1);
			}
		}

		// Resetting these four flags ends the current load cycle.
		isSelectionLoading = false;
		isLoading = false;
		isRefreshRequested = false;
		isFromUser = false;
	}

	/**
	 * Guards the follow-up loadPage(0, false) in the favorite callbacks.
	 */
	boolean isSelectionLoading = false;

	// 若 sections 是分组位置之一则原样返回，否则返回 -1
	final int findSectionPosition(int sections) {
		// Linear scan over the positions, which must already be set by refreshRadioList.
		for(int i=0;i<selectedPositions2.size();i++){
			if(sections==selectedPositions2.get(i)){
				return sections;
			}
		}
		return -1;
	}

	private RadioData radioData = new RadioData();

	/**
	 * Called by the base refreshRadioList and by the favorite callbacks. It marks the load as
	 * user-triggered before requesting.
	 */
	@Override
	public void loadPage(int sections, boolean isHead) {
		isFromUser = true;
		requestRadioSelection(sections, isHead);
	}

	/**
	 * Runs only while the page layout is visible. The list title chooses the jump target.
	 */
	@OnClick(R.id.fragment_radio_llayout)
	public void onClick() {
		if (page_Layout.getVisibility() == View.VISIBLE) {
			if(recommendList.size()>0){
				if(listTitle.getText().equals(activity.getString(R.string.particularly))){
					listView.getRefreshableView().setSelection(2);
				}else if(listTitle.getText().equals(activity.getString(R.string.desc_radio_choiceness))){
					// Skips past the recommendations. With 4 recommendations the selection becomes
					// 6. Without recommendations it is always 2, and other titles do nothing.
					int position = 2+recommendList.size();
					listView.getRefreshableView().setSelection(position);
				}
			}else{
				listView.getRefreshableView().setSelection(2);
			}
		}
	}

	/**
	 * Redraws only when the selection list has rows.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (radioList.size() > 0)
			notifyDataChanged();
	}

	@Override
	public void updatePlayState() {
		int currentAlbumId = audioController.getAlbumId();
		// An album id of -1 leaves the adapter untouched.
		if (currentAlbumId == -1) {
			return;
		}
		if (adapter != null) {
			adapter.setPlayingState(currentAlbumId, audioController.isPlaying());
			// The redraw goes through the handler and onMessage's MSG_REFRESH case instead of
			// running inline.
			handler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	/**
	 * Set by loadInitialRadioData and cleared in refreshRadioList. When true, the favorite
	 * callbacks refresh directly instead of loading recommendations first.
	 */
	private boolean isRefreshRequested = false ;

	public void loadInitialRadioData() {
		isRefreshRequested = true;
		refreshAfterLoad();
	}

	/**
	 * Rebuilds the favorite entries from scratch on every call.
	 */
	@Override
	public void onFavoriteIdsLoaded(List<Integer> mydata) {
		radioData.datas.clear();

		if (mydata != null && mydata.size() > 0) {
			selectedCount = mydata.size();
			StringBuffer sb = new StringBuffer();
			// At most the first seven ids (i from 0 to 6) are sent, each followed by a comma,
			// while selectedCount keeps the full count. For example, ids [4, 8] give "4,8,", and
			// 10 ids send 7 with a count of 10.
			for (int i = 0; i < mydata.size() && i <= 6; i++) {
				sb.append(mydata.get(i)).append(",");
			}
			discoverPresenter.loadFavoriteList(sb.toString());
		} else {
			// With no ids, only the placeholder entry is added.
			selectedCount = 0;
			FavoriteMyRadioItem favoriteMyRadio = new FavoriteMyRadioItem();
			favoriteMyRadio.setName("");
			radioData.datas.add(favoriteMyRadio);
			if(!isRefreshRequested){
				radioPresenter.loadRecommend();
			}else{
				refreshRadioList();

				// Page 0 is reloaded only when online, idle and expired. Otherwise the flag is
				// reset right away.
				if(NetworkUtil.isNetworkAvailable() && !isSelectionLoading){
					isSelectionLoading = true ;
					if (TimeUtils.isTimeExpired()) {
						loadPage(0,false);
					} else{
						isSelectionLoading = false ;
					}
				}
			}
		}
	}

	/**
	 * Appends the loaded favorites after those already in radioData.datas.
	 */
	@Override
	public void onFavoriteListLoaded(List<FavoriteMyRadioItem> mydata) {
		if (mydata != null && mydata.size() >= 0) {
			radioData.datas.addAll(mydata);

			FavoriteMyRadioItem favoriteMyRadio = new FavoriteMyRadioItem();
			favoriteMyRadio.setName("");

			// The placeholder goes after the favorites.
			radioData.datas.add(favoriteMyRadio);
		}

		// Same branching as in onFavoriteIdsLoaded.
		if(!isRefreshRequested){
			radioPresenter.loadRecommend();
		}else{
			refreshRadioList();
			if(NetworkUtil.isNetworkAvailable() && !isSelectionLoading){
				isSelectionLoading = true ;
				if (TimeUtils.isTimeExpired()) {
					loadPage(0,false);
				} else{
					isSelectionLoading = false ;
				}
			}
		}
	}

	/**
	 * Copies the items into this fragment's own list and then shows the page.
	 */
	@Override
	public void showRecommend(List<RecommendInfo> recommendList) {
		this.recommendList.clear();
		this.recommendList.addAll(recommendList);
		refreshRadioList();
	}

	@Override
	public void showError(String code, String message) {
		// code must not be null. "recommend" shows what is already loaded.
		if (code.equals("recommend")) {
			refreshRadioList();
		} else {
			// "radioType" falls back like the offline branch of refreshDiscover. Any other code
			// tries recommendations.
			if (code.equals("radioType")) {
				loadCachedDiscover();
				loadRadioData();
			}else{
				radioPresenter.loadRecommend();
			}
		}
	}

	private ArrayList<GuangboItemTags> tagList = new ArrayList<GuangboItemTags>();

	/**
	 * Always ends in loadRadioData, whether the discover data is fresh or taken from the cache.
	 */
	@Override
	public void showDiscover(DiscoverInfo guangbodata) {
		if (!isNull(guangbodata.guangbo)) {
			for (int i = 0; i < guangbodata.guangbo.size(); i++) {
				GuangboItem guangboItem = guangbodata.guangbo.get(i);
				// Inserts a tag with id 0, named by home_tuijian, at the front of the music
				// category's tags.
				if (guangboItem.key.equals(MUSIC_CATEGORY_KEY)) {
					GuangboItemTags homeTags = new GuangboItemTags();
					homeTags.id = 0;
					homeTags.name = activity.getResources().getString(R.string.home_tuijian);
					guangboItem.tags.add(0, homeTags);
				}
			}

			radioPresenter.mergeTags(activity, guangbodata);
			Gson gson = new Gson();
			String guangboMsgcontent = gson.toJson(guangbodata);
			// The whole DiscoverInfo is stored as JSON under "unique", the key that
			// loadDiscoverData and loadCachedDiscover read.
			boolean isSave = LocalCacheDao.getInstance(activity).saveDiscoverContent(guangboMsgcontent, "unique");

			// Stamping only after a successful save means a failed save leaves the next
			// loadDiscoverData requesting again.
			if (isSave) {
				AppPrefs.setDateStamp("discover_category_time");
			}
			this.radioData.guangboData = guangbodata;
		} else {
			// With a null category list, the cached copy is used if there is one, and a no-data
			// toast is shown.
			loadCachedDiscover();
			Toast.makeText(activity, activity.getResources().getString(R.string.download_no_data), Toast.LENGTH_SHORT).show();
		}
		loadRadioData();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	/**
	 * After the base handling, redraws and reloads favorites so the my-radio entries reflect the
	 * change. cancelFavorite does the same.
	 */
	@Override
	public void favoriteSuccess(FavoriteItem item) {
		super.favoriteSuccess(item);
		refreshAdapter();
		loadInitialRadioData();
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		refreshAdapter();
		loadInitialRadioData();
	}

	public void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Subscription changes only redraw and do not reload favorites.
	 */
	@Override
	public void subscribeSuccess(SubscribeItem paramSubscribeItem) {
		super.subscribeSuccess(paramSubscribeItem);
		refreshAdapter();
	}

	@Override
	public void cancelSubscribe(SubscribeItem paramSubscribeItem) {
		super.cancelSubscribe(paramSubscribeItem);
		refreshAdapter();
	}

}
