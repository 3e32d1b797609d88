/*
 * Shows one live channel's room list, filtered in one of three modes: the user's local area, all
 * areas, or a user-picked city and day from a screening panel. loadData sets up the adapter, the
 * class id from the arguments and the local area id. Tab clicks and the screen-selected message
 * then set filterType and call requestLiveSec, which runs a LiveSecResponseCallback in the
 * background. loadPrevious and loadNext page through hours using the same filterType, area and
 * day, so all request paths share these fields. The tab helpers only restyle views and record the
 * mode.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CommonInfo;
import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.request.LiveSecRequest;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.ui.adapter.LiveOtherAdapter;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.LiveScreenView;

import java.util.ArrayList;

/**
 * 直播频道，其他频道内容
 *
 */
public class LiveOtherFragment extends LiveMenuFragment {

	/**
	 * Read from the "id" argument in loadData and sent as class_id with every request.
	 */
	private int classId;// 当前选择的频道直播间class_id

	@Bind(R.id.btn_area_txt)
	TextView mAreaBtn;
	@Bind(R.id.btn_all_txt)
	TextView mAllBtn;
	@Bind(R.id.btn_screen_txt)
	TextView mScreenBtn;
	@Bind(R.id.btn_screen_txt_icon)
	TextView mScreenBtnIc;
	@Bind(R.id.btn_screen_week_txt)
	TextView mScreenWeek;
	@Bind(R.id.shaixuan_layout)
	LinearLayout mShaiXuanLayout;
	@Bind(R.id.screen_layout)
	LinearLayout mScreenLayout;
	@Bind(R.id.top_select_layout)
	LinearLayout mTopSelectLayout;

	/**
	 * Passed to the adapter as the current hour when cached screen results are shown again.
	 */
	int sortType;
	// 上拉加载时为0表示没有更多
	int startHour;
	// 下拉刷新时为23表示没有更多
	int endHour;
	// 当前播放标签index
	int firstPlayIndex;

	/**
	 * Created in loadData, so the other methods that call it assume loadData has already run.
	 */
	LiveOtherAdapter liveAdapter;
	private String screenDay = "";// 日期id
	private String screenName;// 城市名称
	private int screenAreaId = 0;// 地区id
	private int localAreaId; // 本地地区id

	/**
	 * When false, showing cached screen results also posts the list-updated runnable.
	 */
	boolean hasMore;

	private String title;

	private LiveScreenView screenView;

	ArrayList<LiveRecommendInfo> recommendList = new ArrayList<LiveRecommendInfo>();

	// 筛选结果recommends
	ArrayList<LiveRecommendInfo> screenResultList = new ArrayList<LiveRecommendInfo>();

	private final String TYPE_LOCAL = "local";
	private final String TYPE_ALL = "all";
	private final String TYPE_OTHER = "other";
	/**
	 * Decides which area id and day the retry and paging requests reuse.
	 */
	String filterType = TYPE_LOCAL;
	private ArrayList<CommonInfo> areaList;
	private String locationProvince;

	public static final int MSG_SCREEN_SELECTED = 34;

	private boolean hasScreenFilter = false;
	/**
	 * Set to true before every request issued from this class.
	 */
	boolean requesting = false;

	@Override
	public View createView(LayoutInflater inflater) {
		View mRoot = inflater.inflate(R.layout.fragment_live_other_pg, null);
		return mRoot;
	}

	@Override
	protected void loadData() {
		// The adapter receives the fragment's handler, so messages it posts reach
		// handleOtherMessage.
		liveAdapter = new LiveOtherAdapter(activity, 408, handler);
		mListView.setAdapter(liveAdapter);
		mListView.setOnRefreshListener(new LiveOtherRefreshListener(this));
		Bundle bd = getArguments();
		// Without arguments the title is empty and classId is 0.
		title = bd != null ? bd.getString("text") : "";
		classId = bd != null ? bd.getInt("id", 0) : 0;

		locationProvince = AppPrefs.getStringValue("live_location_provice");
		if(TextUtils.isEmpty(locationProvince)){
			locationProvince = resources.getString(R.string.discover_native_area_default_value);
		}
		mAreaBtn.setText(locationProvince);
		// 获取地区列表
		areaList = LocalCacheDao.getInstance(activity).getLiveAreas();
        // This default stays when no cached area name occurs in locationProvince.
        localAreaId=1005;
        for (int i = 0; i < areaList.size(); i++) {
            CommonInfo info=areaList.get(i);
            // The match is a substring test with no break, so the last area whose name appears in
            // the province text wins. For example, if two names both occur in it, the later list
            // entry sets localAreaId.
            if (locationProvince.contains(info.name)){
                localAreaId=info.id;
            }
        }
        
	}

	@Override
	protected void refreshData() {
		// Restores the screen tab's default label and icon and hides the day label, clearing any
		// earlier city or day selection shown there.
		if (mScreenBtn != null) {
			mScreenBtn.setText("  " + getString(R.string.live_tag_screen));
		}

		if (mScreenBtnIc != null) {
			mScreenBtnIc.setVisibility(View.VISIBLE);
		}
		if (mScreenWeek != null) {
			mScreenWeek.setVisibility(View.GONE);
		}
		resetTabsToLocal();

		showLoading(true);
		requesting = true;
		// A first load sends no day, no direction and hour 0 for both bounds.
		requestLiveSec(localAreaId, null, null, 0, 0);

	}

	@Override
	public void updatePlayState() {

	}

	/**
	 * 下拉刷新待播直播间列表
	 */
	final void loadPrevious() {
		// In the all-areas mode, neither branch below runs, so area 0 and a null day match the all
		// tab's request.
		if (23 == endHour) {
			handler.post(new LiveOtherRefreshDoneRunnable(this));
		} else {
			int areaId = 0;
			String day = null;

			if (filterType.equals(TYPE_LOCAL)) {
				areaId = localAreaId;
			} else if (filterType.equals(TYPE_OTHER)) {
				areaId = screenAreaId;
				day = screenDay;
			}
			requestLiveSec(areaId, day, "up", startHour,
					endHour);
		}
	}

	/**
	 * 上拉得到已播直播间列表
	 */
	final void loadNext() {
		// Mirrors loadPrevious but sends direction "down". When startHour is 0, it posts the
		// load-more-done runnable instead of requesting.
		if (0 == startHour) {
			handler.post(new LiveOtherLoadMoreDoneRunnable(this));
		} else {
			int areaId = 0;
			String day = null;
			if (filterType.equals(TYPE_LOCAL)) {
				areaId = localAreaId;
			} else if (filterType.equals(TYPE_OTHER)) {
				areaId = screenAreaId;
				day = screenDay;
			}
			requestLiveSec(areaId, day, "down", startHour,
					endHour);
		}
	}

	/**
	 * Both hour bounds are sent with paging requests. Fresh loads pass 0 and 0.
	 */
	private void requestLiveSec(int area_id, String day, String dir,
			int startHour, int endHour) {
		LiveSecRequest request = new LiveSecRequest();
		request.class_id = classId;
		request.area_id = area_id;
		request.day = day;
		request.direction = dir;
		request.start_h = startHour;
		request.end_h = endHour;
		LiveSecResponseCallback callback = new LiveSecResponseCallback(this,
				activity);
		// The thread-pool executor lets this request run alongside other AsyncTasks instead of
		// queuing behind them.
		callback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}

	private void setTopSelectVisibility(int visibility) {
		if (mTopSelectLayout == null)
			return;
		mTopSelectLayout.setVisibility(visibility);
	}

	@OnClick({ R.id.btn_area_txt, R.id.btn_all_txt, R.id.screen_layout,
			R.id.home_no_net_layout })
	void onClickListener(View v) {
		// In every mode, a retry from the no-network layout repeats the current mode's first-page
		// request. The screening mode also clears its cached results first, so only the new
		// response fills them.
		switch (v.getId()) {
		case R.id.home_no_net_layout:
			requesting = true;
			showLoading(true);
			if (filterType.equals(TYPE_LOCAL)) {
				requestLiveSec(localAreaId, null, null, 0, 0);
			} else if (filterType.equals(TYPE_ALL)) {
				requestLiveSec(0, null, null, 0, 0);
			} else {
				screenResultList.clear();
				requestLiveSec(screenAreaId, screenDay, null, 0, 0);
			}
			break;
		case R.id.btn_area_txt:
			setMiniPlayerVisible(true);
			// A request is sent only when switching from another mode. Tapping the already-active
			// local tab just restyles it.
			if (!filterType.equals(TYPE_LOCAL)) {
				showLoading(true);
				requesting = true;
				requestLiveSec(localAreaId, null, null, 0, 0);
			}
			resetTabsToLocal();
			// If a city was picked earlier, this flag makes the next screen-tab tap show those
			// results instead of opening the panel.
			if (!TextUtils.isEmpty(screenName)) {
				hasScreenFilter = true;
			} else {
				hasScreenFilter = false;
			}
			break;
		case R.id.btn_all_txt:
			setMiniPlayerVisible(true);
			if (!filterType.equals(TYPE_ALL)) {
				showLoading(true);
				requesting = true;
				requestLiveSec(0, null, null, 0, 0);
			}
			selectAllTab();
			if (!TextUtils.isEmpty(screenName)) {
				hasScreenFilter = true;
			} else {
				hasScreenFilter = false;
			}
			break;
		case R.id.screen_layout:

			if (areaList == null) {
				areaList = LocalCacheDao.getInstance(activity).getLiveAreas();
			}
			selectScreenTab();
			// The screen tab toggles. With a pick made and the flag set, it hides the panel and
			// restores the cached results, or fetches them again when the cache is empty.
			// Otherwise it sets the flag and opens the panel, so a second tap closes it.
			if (!TextUtils.isEmpty(screenName) && hasScreenFilter) {
				hasScreenFilter = false;

				mShaiXuanLayout.setVisibility(View.GONE);

				if (screenResultList.size() > 0) {
					liveAdapter.replaceData(screenResultList);
					liveAdapter.setShowCurrent(hasMore);
					liveAdapter.setCurrentHour(sortType);
					liveAdapter.notifyDataSetChanged();
					if (!hasMore)
						notifyListUpdated();
					showList();
				} else {
					requesting = true;
					requestLiveSec(screenAreaId, screenDay, null, 0, 0);
				}
			} else {
				hasScreenFilter = true;
				mShaiXuanLayout.setVisibility(View.VISIBLE);
				setMiniPlayerVisible(false);
				// 筛选按钮事件
				mShaiXuanLayout.removeAllViews();
				// The screening view is built once and re-added on later openings, so its
				// selections persist between openings.
				if (null == screenView) {
					screenView = new LiveScreenView(activity, handler, areaList);
				}
				mShaiXuanLayout.addView(screenView.getRootView());
			}
			break;
		}
	}

	final void notifyListUpdated() {
		// Posting to the handler runs the runnable after the current message finishes, for example
		// after notifyDataSetChanged above.
		handler.post(new LiveOtherScrollTopRunnable(this));

	}

	// 始终显示本地tab选中
	private void resetTabsToLocal() {
		// Every view is null-checked here because refreshData also calls this. selectAllTab and
		// selectScreenTab dereference their views directly.
		if (mLiveTopLayout != null)
			mLiveTopLayout.setVisibility(View.GONE);
		filterType = TYPE_LOCAL;
		if (mAreaBtn != null) {
			mAreaBtn.setBackgroundResource(R.drawable.sec_channel_selector);
			mAreaBtn.setTextColor(resources.getColor(R.color.color_1fa7cb));
		}
		if (mAllBtn != null) {
			mAllBtn.setBackgroundResource(R.drawable.sec_channel_nomal);
			mAllBtn.setTextColor(resources.getColor(R.color.color_333333));
		}
		if (mScreenLayout != null) {
			mScreenLayout.setBackgroundResource(R.drawable.sec_channel_nomal);
		}
		if (mScreenBtn != null) {
			mScreenBtn.setTextColor(resources.getColor(R.color.color_333333));
		}
		if (mScreenBtnIc != null) {
			mScreenBtnIc.setBackgroundResource(R.drawable.live_shaixuan_title_top);
		}
		if (mScreenWeek != null) {
			mScreenWeek.setTextColor(resources.getColor(R.color.color_333333));
			mScreenWeek.setCompoundDrawables(
					getBoundsDrawable(R.drawable.ic_live_screen_point_normal),
					null, null, null);
		}
		if (mShaiXuanLayout != null)
			mShaiXuanLayout.setVisibility(View.GONE);
	}

	private void selectAllTab() {
		// Restyles the tabs so only the all tab looks selected and closes the screening panel. It
		// does not request data itself.
		mLiveTopLayout.setVisibility(View.GONE);
		filterType = TYPE_ALL;
		mAreaBtn.setBackgroundResource(R.drawable.sec_channel_nomal);
		mAllBtn.setBackgroundResource(R.drawable.sec_channel_selector);
		mScreenLayout.setBackgroundResource(R.drawable.sec_channel_nomal);
		mAreaBtn.setTextColor(resources.getColor(R.color.color_333333));
		mAllBtn.setTextColor(resources.getColor(R.color.color_1fa7cb));
		mScreenBtn.setTextColor(resources.getColor(R.color.color_333333));
		mScreenBtnIc.setBackgroundResource(R.drawable.live_shaixuan_title_top);
		mScreenWeek.setTextColor(resources.getColor(R.color.color_333333));
		mScreenWeek.setCompoundDrawables(
				getBoundsDrawable(R.drawable.ic_live_screen_point_normal),
				null, null, null);
		mShaiXuanLayout.setVisibility(View.GONE);
	}

	private void selectScreenTab() {
		// Marks the screen tab as selected but leaves the panel's visibility to the caller.
		filterType = TYPE_OTHER;
		mAreaBtn.setBackgroundResource(R.drawable.sec_channel_nomal);
		mAllBtn.setBackgroundResource(R.drawable.sec_channel_nomal);
		mScreenLayout.setBackgroundResource(R.drawable.sec_channel_selector);
		mAreaBtn.setTextColor(resources.getColor(R.color.color_333333));
		mAllBtn.setTextColor(resources.getColor(R.color.color_333333));
		mScreenBtn.setTextColor(resources.getColor(R.color.color_1fa7cb));
		mScreenBtnIc
				.setBackgroundResource(R.drawable.live_shaixuan_title_bottom);
		mScreenWeek.setTextColor(resources.getColor(R.color.color_1fa7cb));
		mScreenWeek.setCompoundDrawables(
				getBoundsDrawable(R.drawable.ic_live_screen_point_pressed),
				null, null, null);
	}

	private Drawable getBoundsDrawable(int resid) {
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first. Otherwise the icon would have empty bounds.
		Drawable drawable = resources.getDrawable(resid);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;
	}

	final void appendRecommends(ArrayList<LiveRecommendInfo> recommends,
			int hours, ArrayList<LiveRecommendInfo> targetList) {
		// Each batch marks its first item as isFirst. An item whose hours equal the given hour is
		// marked as playing. firstPlayIndex changes only when that item is the batch's first: with
		// 5 items already in targetList, it becomes 6.
		if (recommends != null && recommends.size() > 0) {
			for (int i = 0; i < recommends.size(); i++) {
				LiveRecommendInfo recommend = recommends.get(i);
				if (i == 0)
					recommend.isFirst = true;
				if (recommend.hours == hours) {
					recommend.isCurrentPlaying = true;
					if (i == 0) {
						firstPlayIndex = targetList.size() + 1;
					}
				}
			}
			targetList.addAll(recommends);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 redraws the list after returning from another activity.
		if (requestCode == 1) {
			liveAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void handleOtherMessage(Message msg) {
		switch (msg.what) {
		case MSG_SCREEN_SELECTED:
			// A city and day chosen in the screening panel switch to the screening mode. Clearing
			// hasScreenFilter makes the next screen-tab tap reopen the panel rather than restore
			// cached results.
			filterType = TYPE_OTHER;
			hasScreenFilter = false;
			setMiniPlayerVisible(true);
			// screenView exists only after the screen panel has been opened once, which is where
			// this selection comes from.
			screenDay = screenView.getSelectedDateId();
			screenName = screenView.getSelectedCity();
			screenAreaId = screenView.getSelectedIndex();

			selectScreenTab();

			mScreenBtnIc.setVisibility(View.GONE);
			// If the all-cities entry is picked, the button shows only the day text. Otherwise it
			// shows the city and the day label appears. Names of two characters or fewer get four
			// leading spaces.
			if (resources.getString(R.string.live_tag_all).equals(screenName)) {
				mScreenBtn.setText(TimeUtils.getDayText(activity, screenDay));
				mScreenWeek.setVisibility(View.GONE);
			} else {
				if (screenName.length() > 2) {
					mScreenBtn.setText(screenName);
				} else {
					mScreenBtn.setText("    " + screenName);
				}
				mScreenWeek.setText(TimeUtils.getDayText(activity, screenDay));
				mScreenWeek.setVisibility(View.VISIBLE);
				mScreenWeek
						.setTextColor(resources.getColor(R.color.color_1fa7cb));
			}

			mShaiXuanLayout.setVisibility(View.GONE);
			// The results of any earlier pick are dropped so the new response fills the cache from
			// empty.
			screenResultList.clear();
			showLoading(true);
			mLiveTopLayout.setVisibility(View.GONE);

			requesting = true;
			requestLiveSec(screenAreaId, screenDay, null, 0, 0);
			break;
		case 392:
			// Only redraws the current rows and sends no request.
			liveAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void subscribeSuccess(SubscribeItem item) {
		super.subscribeSuccess(item);
		// Redraws the list after the base class records the subscription, so rows show the new
		// state.
		liveAdapter.notifyDataSetChanged();
	}

	@Override
	public void cancelSubscribe(SubscribeItem item) {
		super.cancelSubscribe(item);
		// Same refresh after a subscription is cancelled.
		liveAdapter.notifyDataSetChanged();
	}
}
