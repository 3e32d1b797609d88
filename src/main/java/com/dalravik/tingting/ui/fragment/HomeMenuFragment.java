/*
 * Base class for the home-menu channel fragments: it reads the channel from its arguments, runs
 * loading through handler messages, and switches the screen between list, tip, no-network and
 * empty views. onActivityCreated starts the subclass's loadData. Later steps arrive as messages,
 * which onMessage maps onto the abstract local-load, network-load, refresh and advert methods,
 * passing unknown codes to handleCustomMessage. The paging fields are shared with subclasses and
 * are reset in onDestroy after saveState. Adverts are cached in LocalCacheDao under the channel
 * title, and on the home tab the scroll callback shows or hides HomeActivity's back-to-top button.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.HomeInfoItem;
import com.dalravik.tingting.bean.HomeMenuParams;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.category.SelectionState;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.request.AdvertRequest;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.util.ViewFactory;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 首页菜单项父类Fragment */
public abstract class HomeMenuFragment extends BaseAudioFragment implements AbsListView.OnScrollListener {

	/**
	 * These view fields are filled by ButterKnife binding and are null before that, which is why
	 * several methods below null-check them.
	 */
	@Bind(R.id.empty_data_view) protected View mEmptyDataView;
	@Bind(R.id.home_listview) protected PullToRefreshListView mListView;
	@Bind(R.id.home_no_net_layout) protected View mNoNetLayout;
	@Bind(R.id.no_data_message) protected TextView mNoNetMessage;
	@Bind(R.id.no_net_image) protected ImageView mNoNetImage;
	@Bind(R.id.home_tip_layout) protected LinearLayout mTipLayout;
	@Bind(R.id.notify_view) protected RelativeLayout mNotifyLayout;
	@Bind(R.id.notify_view_text) protected TextView mNotifyTextView;
	@Bind(R.id.tip_notify_view) protected RelativeLayout mNoTipLayout;
	@Bind(R.id.home_tip_message) protected TextView mTipMessage;
	@Bind(R.id.notify_view_close) protected View mTipCloseView;
	protected ContentType listLoader;
	/**
	 * Paging state below (isFirst, hasNextPage, lastItemId, offset, isFirstNetData, isFirstLoad)
	 * is returned to its initial values in onDestroy.
	 */
	protected int visibleCount;
	protected int scrollOffset;
	protected LocalCacheDao homeInfoDao;
	protected String channelText; // 每个菜单对应一个
	protected int channelId;
	protected String channelTitle; // 频道名称

	// 默认初始化为false
	protected boolean isHomeTab = false;
	protected boolean isFirst = true;
	protected boolean isDataLoaded = false;
	protected boolean hasNextPage = true;
	protected int lastItemId = 0;
	protected int pageSize = 20;
	protected int offset = 0;
	/**
	 * Message codes that onMessage handles itself; code 3 (adverts) and any other code are handled
	 * separately there.
	 */
	public static final int MESSAGE_LOAD_LOCAL = 0;
	public static final int MESSAGE_LOAD_NET = 1;
	public static final int MESSAGE_UPDATE = 2;
	protected boolean isFirstNetData = true;
	protected boolean needRefresh = true;
	protected int retryCount = 0;
	public final int maxLoadCount = 3;
	/**
	 * Keyed by an index; getLoadedFlag and getNetLoadedFlag supply a default for indexes that have
	 * no entry.
	 */
	protected Map<Integer, Boolean> loadedFlags = new HashMap<Integer, Boolean>();
	protected Map<Integer, Boolean> netLoadedFlags = new HashMap<Integer, Boolean>();
	protected ArrayList<AdvertResponse.AdvertBase> advertList = null;
	protected boolean isFirstLoad = true;
	protected boolean isFirstEnter = true;
	protected boolean isLoading = false;
	protected boolean isAdvertLoading = false;

	/**
	 * Set when the fragment becomes visible before the activity exists or while channelText is
	 * empty, so that onCreate can send the channel event instead.
	 */
	private boolean pendingChannelUpdate = false;
	/**
	 * Set after the settings screen opens successfully, so that onResume reloads once the user
	 * returns.
	 */
	private boolean needReloadOnResume = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments, the text and isHome values become empty strings and the id becomes 0.
		// A bundle without a "text" key gives null instead.
		channelText = (null != bundle ? bundle.getString("text") : "");
		channelId = (null != bundle ? bundle.getInt("id", 0) : 0);
		String isHome = (null != bundle ? bundle.getString("isHome") : "");
		if ("home".equals(isHome)) {
			isHomeTab = true;
		}
		String title = null != bundle ? bundle.getString("title") : "";
		// A null or empty title falls back to channelText. For example, text "News" with no title
		// gives channelTitle "News".
		if (null != title && !"".equals(title)) {
			channelTitle = title;
		} else {
			channelTitle = channelText;
		}
		homeInfoDao = LocalCacheDao.getInstance(activity);
		LogUtil.debug("HomeMenuFragment...onCreate mChannelText : " + channelTitle + "  ---  mChannelId : " + channelId);
		if (pendingChannelUpdate) {
			EventTracker.getInstance().trackHomeChannel(activity, channelTitle);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (activity != null && !"".equals(channelText)) {
				EventTracker.getInstance().trackHomeChannel(activity, channelText);
			} else {
				pendingChannelUpdate = true;
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtil.debug(channelText + "   HomeMenuFragment...onActivityCreated ");
		loadData();
	}

	/** 加载数据 */
	protected abstract void loadData();

	/** 创建View */
	@Override View createView(LayoutInflater inflater) {
		// Inflated without a parent, so the layout's root layout parameters are not applied here.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_menu, null);
		return view;
	}

	/** 获取到View后初始化页面 */
	@Override void initViews() {
		mNoTipLayout.setOnClickListener(clickListener);
		mListView.setOnScrollListener(this);
		// Only the home tab wires HomeActivity's btn_toTop1. This cast requires that the host
		// activity is a HomeActivity.
		if (isHomeTab) {
			View homeTabView = ((HomeActivity) getActivity()).findViewById(R.id.btn_toTop1);
			homeTabView.setOnClickListener(new HomeMenuScrollTopListener(this));
		}
		// footerView must exist before any MESSAGE_UPDATE, because that handler adds or removes
		// it.
		footerView = ViewFactory.createEmptyView(getActivity());
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		HomeMenuRefreshListener listener = new HomeMenuRefreshListener(this);
		((PullToRefreshListView) mListView).setOnRefreshListener(listener);
		mNoNetLayout.setOnClickListener(clickListener);
		// Shows the list if data is already loaded, otherwise the tip layout.
		setContentVisible(isDataLoaded);
		mTipCloseView.setOnClickListener(clickListener);
	}

	@Override void onMessage(Message msg) {
		switch (msg.what) {
		case MESSAGE_LOAD_LOCAL:
			LogUtil.debug(channelText + "   HomeMenuFragment...MESSAGE_LOAD_LOCAL " + System.currentTimeMillis());
			loadLocalData();
			break;
		case MESSAGE_LOAD_NET:
			LogUtil.debug(channelText + "   HomeMenuFragment...MESSAGE_LOAD_NET " + System.currentTimeMillis());
			loadNetData();
			break;
		case MESSAGE_UPDATE:
			LogUtil.debug(channelText + "   HomeMenuFragment...MESSAGE_UPDATE " + System.currentTimeMillis());
			setContentVisible(isDataLoaded);
			refreshList();
			if (mListView != null) {
				// With no next page and at most one footer present, the end-of-list footer is
				// added. With a next page and exactly two footers, footerView is removed. For
				// example, hasNextPage false with count 1 adds it, and hasNextPage true with count
				// 2 takes it back out.
				if (!hasNextPage && mListView.getRefreshableView().getFooterViewsCount() <= 1) {
					mListView.getRefreshableView().addFooterView(footerView);
				} else {
					mListView.setMode(PullToRefreshBase.Mode.BOTH);
					if (hasNextPage && mListView.getRefreshableView().getFooterViewsCount() == 2) {
						mListView.getRefreshableView().removeFooterView(footerView);
					}
				}
			}
			break;
		case 3:
			showAdverts();
			break;
		default:
			handleCustomMessage(msg);
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		HomeMenuParams params = new HomeMenuParams();
		params.setFirst(isFirst);
		params.setFirstNetData(isFirstNetData);
		params.setmLastItemid(lastItemId);
		params.setmOffset(offset);
		params.setNextPage(hasNextPage);
		// saveState runs before the resets below, so the subclass still sees the current paging
		// values.
		saveState();
		LogUtil.debug(channelText + "   HomeMenuFragment...onDestroy");
		isFirst = true;
		hasNextPage = true;
		lastItemId = 0;
		offset = 0;
		isFirstNetData = true;
		isFirstLoad = true;
	}

	@Override public void onResume() {
		super.onResume();
		LogUtil.debug(channelText + "   HomeMenuFragment...onResume");
		// Runs only after openNetworkSettings opened a settings screen. It shows the tip layout,
		// then queues the advert message (3) before the network load.
		if (needReloadOnResume) {
			if (mTipLayout != null) {
				mTipLayout.setVisibility(View.VISIBLE);
			}
			if (mNoNetLayout != null) {
				mNoNetLayout.setVisibility(View.GONE);
			}
			handler.obtainMessage(3).sendToTarget();
			handler.obtainMessage(MESSAGE_LOAD_NET).sendToTarget();
			needReloadOnResume = false;
		}
	}

	@Override public void onPause() {
		super.onPause();
		LogUtil.debug(channelText + "   HomeMenuFragment...onPause");
	}

	/** 保存当前页面的状态 */
	abstract protected void saveState();

	/** 处理消息 */
	abstract protected void handleCustomMessage(Message msg);

	/** 加载本地数据 */
	abstract protected void loadLocalData();

	/** 加载服务端数据 */
	abstract protected void loadNetData();

	/** 刷新列表项 */
	abstract protected void refreshList();

	protected abstract boolean onLoadResult(boolean result);

	@Override public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the home tab reacts, and only while SelectionState reports index 1 as selected.
		if (isHomeTab && SelectionState.getInstance().isSelected(1)) {
			View firstChild = view.getChildAt(0);
			if (firstChild == null) {
				return;
			}
			// Estimates the scrolled distance, assuming every row has the first visible child's
			// height. For example, top -30, first visible position 10 and height 100 give 1030,
			// which exceeds 8 rows (800), so the button shows for a user who is not logged in.
			int scrolly = -firstChild.getTop() + view.getFirstVisiblePosition() * firstChild.getHeight();
			int specialVal = firstChild.getHeight() * 8;

			if (getActivity() instanceof HomeActivity) {
				HomeActivity homeActivity = (HomeActivity) getActivity();
				// specialVal != 0 keeps a zero-height first child from counting as scrolled past
				// the threshold.
				if (scrolly > specialVal && specialVal != 0 && !AccountManager.isLogin()) {
					homeActivity.showToTopButton = true;
					homeActivity.findViewById(R.id.btn_toTop1).setVisibility(View.VISIBLE);
				} else {
					homeActivity.showToTopButton = false;
					homeActivity.findViewById(R.id.btn_toTop1).setVisibility(View.GONE);
				}
				// The tab listener is replaced on every scroll callback, so it always carries the
				// latest scroll distance and threshold.
				homeActivity.findViewById(R.id.bottom_bar_tab_1).setOnClickListener(
						new ScrollTopClickListener(this, scrolly, specialVal, homeActivity));
			}
		}
	}

	protected void setContentVisible(boolean visible) {
		// The tip layout and the list are shown in turn: exactly one of them is made visible, and
		// null views are skipped.
		if (!visible) {
			if (mTipLayout != null) {
				mTipLayout.setVisibility(View.VISIBLE);
			}
			if (mListView != null) {
				mListView.setVisibility(View.GONE);
			}
		} else {
			if (mTipLayout != null) {
				mTipLayout.setVisibility(View.GONE);
			}
			if (mListView != null) {
				mListView.setVisibility(View.VISIBLE);
			}
		}
	}

	private View footerView;

	/**
	 * Hides both the tip and the list, then shows the no-network layout with the network or server
	 * message and image chosen by isNetError.
	 */
	protected void showNetError(boolean isNetError) {
		if (mTipLayout != null) {
			mTipLayout.setVisibility(View.GONE);
		}
		if (mListView != null) {
			mListView.setVisibility(View.GONE);
		}
		if (mNoNetLayout != null) {
			mNoNetLayout.setVisibility(View.VISIBLE);
			if (isNetError) {
				// 网络错误
				mNoNetMessage.setText(R.string.no_net);
				mNoNetImage.setBackgroundResource(R.drawable.no_net);
			} else {
				// 服务器错误
				mNoNetMessage.setText(R.string.net_error);
				mNoNetImage.setBackgroundResource(R.drawable.no_server_error);
			}
		}
	}

	void openNetworkSettings() {
		try {
			// API levels above 13 open the general settings screen; older ones open wireless
			// settings.
			if (Build.VERSION.SDK_INT > 13) {
				startActivity(new Intent(Settings.ACTION_SETTINGS));
			} else {
				startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			}
			// Reached only if startActivity did not throw. On failure the exception is swallowed
			// and no reload is scheduled.
			needReloadOnResume = true;
		} catch (Exception e) {
		}
	}

	protected void showEmptyView() {
		// Does nothing when mTipLayout is null, so the empty view is shown only once the views are
		// bound.
		if (mTipLayout != null) {
			mTipLayout.setVisibility(View.GONE);
			mEmptyDataView.setVisibility(View.VISIBLE);
			mEmptyDataView.setOnClickListener(new HomeMenuRetryClickListener(this));
		}
	}

	protected void fadeOutItem(int position) {
		AnimationSet animationSet = new AnimationSet(true);
		// Builds a one-second animation that moves the item up 100 pixels while fading it from
		// opaque to transparent.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		translateAnimation.setDuration(1000);
		alphaAnimation.setDuration(1000);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		// A delay of 0 still defers the runnable to a later turn of the handler, so the animation
		// does not start inside this call.
		handler.postDelayed(new HomeMenuNotifyRunnable(this, animationSet, position), 0);
	}

	protected boolean getLoadedFlag(int index, int def) {
		Boolean value = loadedFlags.get(index);
		if (value == null) {
			// A missing entry returns true only when def is 1; any other def gives false.
			return def == 1 ? true : false;
		}
		return value;
	}

	protected boolean getNetLoadedFlag(int index, int def) {
		Boolean value = netLoadedFlags.get(index);
		if (value == null) {
			return def == 1 ? true : false;
		}
		return value;
	}

	/** 保存广告 */
	protected synchronized long saveAdverts(ArrayList<AdvertResponse.AdvertBase> adverts) {
		// Clears this channel's cached adverts first, so the cache holds only the new list. An
		// empty list leaves the cache cleared.
		clearChannelCache();
		long result;
		LogUtil.debug("addAdvertToDB :- " + System.currentTimeMillis());
		ArrayList<HomeInfoItem> advertCaches = new ArrayList<HomeInfoItem>();
		for (int i = 0; i < adverts.size(); i++) {
			HomeInfoItem item = new HomeInfoItem();
			// Every cached advert gets the channel title as its type and item id 0;
			// loadAdvertsFromDb and clearChannelCache look entries up by that title.
			item.setUrl(ApiUrls.advertUrl + "?page_name=" + channelId);
			item.setContent(JsonUtils.toJson(adverts.get(i)));
			item.setCreateTime(TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat1));
			item.setType(channelTitle);
			item.setItemId(0);
			advertCaches.add(item);
		}

		// The method is synchronized on the fragment, so two saves cannot interleave their delete
		// and insert steps.
		result = homeInfoDao.saveHomeAdvert(advertCaches);
		LogUtil.debug("addAdvertToDB :+ " + System.currentTimeMillis());
		return result;
	}

	/** 载入广告 */
	protected ArrayList<AdvertResponse.AdvertBase> loadAdvertsFromDb() {
		ArrayList<HomeInfoItem> advertCaches = homeInfoDao.getHomeAdvert(channelTitle);
		ArrayList<AdvertResponse.AdvertBase> adverts = new ArrayList<AdvertResponse.AdvertBase>();
		// Entries whose content is not valid JSON are skipped after printing the error, so the
		// result can be shorter than the cache.
		for (HomeInfoItem item : advertCaches) {
			try {
				JSONObject jsonObj = new JSONObject(item.getContent());
				adverts.add(JsonUtils.parseAdvert(jsonObj));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return adverts;
	}

	/** 清除本地缓存 */
	protected void clearChannelCache() {
		homeInfoDao.deleteHomeAdvert(channelTitle);
	}

	/** 广告显示 */
	protected abstract void showAdverts();

	/** 从网络载入广告 */
	protected void loadAdvertsFromNet(String modelId) {
		// Returns without a request while isAdvertLoading is true.
		if (isAdvertLoading) {
			return;
		}
		// Runs on the thread-pool executor, so this request can run in parallel with other
		// AsyncTasks instead of queuing behind them.
		new HomeMenuAdvertCallback(this, activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new BaseRequest[] { new AdvertRequest(modelId, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()) });

	}

	protected abstract int bindItem(int index, Object tag);

	/**
	 * One listener is shared by the no-tip layout, the no-network layout and the tip close view.
	 * It is created with the fragment, so it exists before initViews.
	 */
	private View.OnClickListener clickListener = new HomeMenuTipClickListener(this);
}
