/*
 * Shows one category's channel content under three tabs (selected, new, hot), each with its own
 * list, page counter and has-more flag, kept in maps keyed by the tab strings. Recommend data
 * loads through loadRecommend and new/hot data through loadNewHot with a type; both hand a request
 * to a callback task that gets this fragment and runs on the thread-pool executor. Every request
 * takes its page from nextPageNumber, which advances the current tab's counter. Item clicks arrive
 * as handler messages and open a detail screen. Favorite and subscribe results update the row at
 * the last recorded position.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.listener.OnPositionChangedListener;
import com.dalravik.tingting.listener.OnProgressListener;
import com.dalravik.tingting.request.HomeSecNewHotRequest;
import com.dalravik.tingting.request.HomeSecRecommendRequest;
import com.dalravik.tingting.response.HomeSecInfo;
import com.dalravik.tingting.ui.activity.infopage.AlbumDetailActivity;
import com.dalravik.tingting.ui.activity.infopage.ProgramDetailActivity;
import com.dalravik.tingting.ui.adapter.HomeSecChannelAdapter;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ViewFactory;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeSecChannelFragment extends BaseAudioFragment implements
		View.OnClickListener, OnPositionChangedListener, OnProgressListener {

	@Bind(R.id.list_home_channel)
	protected PullToRefreshListView mListView;
	@Bind(R.id.home_channel_options)
	RadioGroup radioGroup;
	HomeSecChannelAdapter adapter;
	/**
	 * Row index from the last onPositionChanged or onProgress call; the favorite and subscribe
	 * result methods write to this row of the current tab's list.
	 */
	private int currentPosition;

	// tab名称
	private final String selectedTabKey = "selected";
	private final String newTabKey = "new";
	private final String hotTabKey = "hot";

	// 点击
	protected final int clickMessage = 408;

	/**
	 * Lowest page number sent to the server; a stored counter below it means the tab has not been
	 * requested yet.
	 */
	private final int firstPage = 1;

	/**
	 * Decides which list and which page counter nextPageNumber and getCurrentList use.
	 */
	String currentTab = selectedTabKey;

	protected int categoryId;

	protected String title;

	private final int pageSize = 20;

	private final int initialPage = 1;

	private View footerView;

	ArrayList<HomeSecInfo> selectedList;
	ArrayList<HomeSecInfo> newList;
	ArrayList<HomeSecInfo> hotList;
	// 用于记录每个tabs请求到第几页。
	Map<String, Integer> pageNumbers;
	// 用于记录每个tab是否还有更多数据
	Map<String, Boolean> hasMoreMap;
	// 用于记录每个tab最后一次请求的页码
	Map<String, Integer> lastPageNumbers;
	// 用于标记当前tab是否还有更多数据
	boolean hasMore = true;

	/**
	 * The lists and maps are created here rather than in a view callback, so data already loaded
	 * survives view recreation.
	 */
	public HomeSecChannelFragment() {
		selectedList = new ArrayList<HomeSecInfo>();
		newList = new ArrayList<HomeSecInfo>();
		hotList = new ArrayList<HomeSecInfo>();
		pageNumbers = new HashMap<String, Integer>();
		hasMoreMap = new HashMap<String, Boolean>();
		lastPageNumbers = new HashMap<String, Integer>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.d("------------------HomeSecChannelFragment------onCreate-----------");
		Bundle args = getArguments();
		// Without arguments the title is empty and the category id is 0.
		title = args != null ? args.getString("text") : "";
		categoryId = args != null ? args.getInt("id", 0) : 0;
		// Counters start at initialPage - 1 = 0, so the first nextPageNumber call for each tab
		// gives page 1.
		pageNumbers.put(selectedTabKey, initialPage - 1);
		pageNumbers.put(newTabKey, initialPage - 1);
		pageNumbers.put(hotTabKey, initialPage - 1);
		hasMoreMap.put(selectedTabKey, true);
		hasMoreMap.put(newTabKey, true);
		hasMoreMap.put(hotTabKey, true);
		lastPageNumbers.put(selectedTabKey, 0);
		lastPageNumbers.put(newTabKey, 0);
		lastPageNumbers.put(hotTabKey, 0);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtil.d("---------------HomeSecChannelFragment---------onActivityCreated-----------");
		// If the selected list already holds items, it is shown again instead of refetched;
		// otherwise the first recommend page is requested.
		if (selectedList.size() > 0) {
			showList(selectedList);
		} else {
			loadRecommend(false);
		}
	}

	@Override
	View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_home_sec_channel, null);
	}

	@Override
	void initViews() {
		footerView = ViewFactory.createEmptyView(activity);
		// Pulling from the end of the list triggers the refresh listener, which fits page-by-page
		// loading.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mListView.setOnRefreshListener(new SecChannelRefreshListener(this));
		// The adapter gets the handler and clickMessage, and onMessage handles that message code
		// with a HomeSecInfo in msg.obj.
		adapter = new HomeSecChannelAdapter(activity, handler, clickMessage);
		mListView.setAdapter(adapter);
		radioGroup.setOnCheckedChangeListener(new SecChannelCheckedListener(this));
	}

	@Override
	void initData() {
	}

	// handleMessage
	@Override
	void onMessage(Message msg) {
		switch (msg.what) {
		case clickMessage:
			HomeSecInfo itemInfo = (HomeSecInfo) msg.obj;
			// album_type 1 opens the program page by program_id; any other value opens the album
			// page by album_id. Both use request code 1, which onActivityResult checks.
			if (1 == itemInfo.album_type) {
				Intent intentAta = new Intent(activity, ProgramDetailActivity.class);
				intentAta.putExtra("program_id", itemInfo.program_id);
				startActivityForResult(intentAta, 1);
			} else {
				Intent intentAtd = new Intent(activity, AlbumDetailActivity.class);
				intentAtd.putExtra("albumid", itemInfo.album_id);
				startActivityForResult(intentAtd, 1);
			}
			break;
		}
	}

	final void postUpdate(int delayMillis) {
		// The delay goes to the runnable, not to the handler; the runnable itself is posted at
		// once.
		handler.post(new SecChannelSelectRunnable(this, delayMillis));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Redraws rows after returning from a detail screen so changed flags show.
			adapter.notifyDataSetChanged();
		}
	}

	final void updateFooterView() {
		if (mListView != null) {
			// The empty footer is added only when there is no more data and at most one footer
			// exists, and removed only when more data exists and exactly two are present. With
			// hasMore false and one footer, it is added once; a second call then sees two and does
			// nothing.
			if (!hasMore
					&& mListView.getRefreshableView().getFooterViewsCount() <= 1) {
				mListView.getRefreshableView().addFooterView(footerView);
			} else if (hasMore
					&& mListView.getRefreshableView().getFooterViewsCount() == 2) {
				mListView.getRefreshableView().removeFooterView(footerView);
			}
		}
	}

	/**
	 * 加载最新、最热数据
	 */
	void loadNewHot(String type, boolean isRefresh) {
		// The type string goes both to the request and to the callback; the page comes from the
		// current tab's counter.
		HomeSecNewHotRequest category = new HomeSecNewHotRequest(categoryId,
				pageSize, nextPageNumber(), type);
		new SecNewHotCallback(this, activity, isRefresh, type)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, category);
	}

	/**
	 * 得到当前tab要请求的页数，并记录下来
	 */
	private int nextPageNumber() {
		// Example: a stored 0 is below firstPage and becomes 1; a stored 3 becomes 4. The new
		// value is saved before returning, so every call moves the tab one page on.
		int pn = pageNumbers.get(currentTab);
		if (pn < firstPage) {
			pn = firstPage;
		} else {
			pn = pn + 1;
		}
		pageNumbers.put(currentTab, pn);
		return pn;
	}

	/**
	 * 加载推荐数据
	 * 
	 * @param isRefresh
	 *            是否是刷新
	 */
	void loadRecommend(boolean isRefresh) {
		// The page counter advances before the request is sent, whether or not the request
		// succeeds.
		int pageNumber = nextPageNumber();
		HomeSecRecommendRequest request = new HomeSecRecommendRequest(
				categoryId, pageSize, pageNumber);
		new SecRecommendCallback(this, activity, isRefresh)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}

	// 显示数据
	void showList(ArrayList<HomeSecInfo> datas) {
		adapter.setData(datas);
		if (mListView != null) {
			mListView.setVisibility(View.VISIBLE);
		}
		// The adapter gets the data at once, while the change notice is posted to the handler and
		// runs later on its thread.
		handler.post(new SecChannelNotifyRunnable(this));
	}

	@Override
	public void subscribeSuccess(SubscribeItem item) {
		super.subscribeSuccess(item);
		// Needs currentPosition to still index the current tab's list; 1 marks subscribed and 0
		// not, as in onProgress.
		getCurrentList().get(currentPosition).is_subscribe = 1;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void cancelSubscribe(SubscribeItem item) {
		super.cancelSubscribe(item);
		getCurrentList().get(currentPosition).is_subscribe = 0;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void favoriteSuccess(FavoriteItem item) {
		super.favoriteSuccess(item);
		getCurrentList().get(currentPosition).is_fav = 1;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		getCurrentList().get(currentPosition).is_fav = 0;
		adapter.notifyDataSetChanged();
	}

	@Override
	void updatePlayState() {
	}

	/**
	 * 根据当前tab得到他对应的list
	 */
	private ArrayList<HomeSecInfo> getCurrentList() {
		// Any tab value other than the selected or new key maps to the hot list.
		return currentTab.equals(selectedTabKey) ? selectedList : currentTab
				.equals(newTabKey) ? newList : hotList;
	}

	@Override
	public void onPositionChanged(int position) {
		// Records the row before the async call so favoriteSuccess or cancelFavorite later update
		// this same row.
		currentPosition = position;
		HomeSecInfo info = getCurrentList().get(position);
		FavoriteItem item = new FavoriteItem();
		item.setId(info.album_id);
		item.setType(FavoriteType.FAVORITETYPE_ALBUM);
		item.setSortOrder(position);
		// The item carries the row's current state, where is_fav 1 means favorited, along with the
		// position as its sort order.
		item.setFavorite((1 == info.is_fav ? true : false));
		FavoriteHelper.toggleFavoriteAsync(activity, item, handler, false);
	}

	@Override
	public void onProgress(int position) {
		currentPosition = position;
		HomeSecInfo info = getCurrentList().get(position);
		int albumId = info.album_id;
		SubscribeItem item = new SubscribeItem();
		item.setId(albumId);
		item.setType(position);
		// The item carries the row's current subscription state, where 1 means subscribed, and the
		// handler is passed on to SocialActions.
		item.setSubscribed((1 == info.is_subscribe ? true : false));
		SocialActions.subscribe(activity, handler, item, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.d("-------------HomeSecChannelFragment------onDestroyView--------------");
	}
}
