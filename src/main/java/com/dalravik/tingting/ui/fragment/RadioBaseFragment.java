/*
 * Base fragment for a paged radio list that is fed from a local cache and from network requests.
 * createView inflates the page and keeps the root frame, and initViews layers the no-data and
 * first-load overlays onto it and hooks pull-to-refresh. A load starts from MSG_LOAD_DATA or the
 * more-data click through loadInitialPage, which is guarded by isLoading and isRequesting. It
 * reaches the subclass's loadPage when online, or shows a check-net view when offline.
 * PageLoadTask reads a cached page through queryRadioList and then requests FM ranges for the
 * collected fm_ids, while ListDisplayTask merges a fetched list into radioList and caches it.
 * isDestroyed lets task callbacks that arrive late skip any view work.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.FMProgramInfo;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.request.HomeFMRangeRequest;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public abstract class RadioBaseFragment extends BaseAudioFragment {

	@Bind(R.id.list_radio)
	PullToRefreshListView listView;

	@Bind(R.id.fragment_radio_llayout)
	LinearLayout page_Layout;

	@Bind(R.id.rlayout_radio_notity)
	RelativeLayout notifyLayout ;

	@Bind(R.id.txt_radio_notity)
	TextView notifyTextView ;

	@Bind(R.id.time_top_radio_title)
	TextView listTitle ;

	@Bind(R.id.radio_listView_item_more)
	TextView moreData ;

	protected FrameLayout rootLayout;

	protected LocalCacheDao dataCache;

	protected TextView noDataText;

	protected View noDataView;
	protected View pageLoadingView; // 首次加载界面
	private View loadingView;

	protected View footerView;

	protected boolean isRefreshing;
	public ListView innerListView;
	public ImageView noNetImage;
	public static final int MSG_LOAD_DATA = 2;
	private View rootView;

	/**
	 * Dispatches on msg.what. Both 516 and MSG_REFRESH only make the subclass redraw. 120 shows
	 * the first-load view and asks the subclass to reload. 121 hides the check-net view created in
	 * refreshRadioList. MSG_LOAD_DATA starts a guarded load.
	 */
	@Override
	void onMessage(Message msg) {
		switch (msg.what) {
		case 516:
			notifyDataChanged();
			break;
		case 120:
			if ( pageLoadingView != null) {
				pageLoadingView.setVisibility(View.VISIBLE);
			}
			reloadPage();
			break;
		case 121:
			if (loadingView != null)
				loadingView.setVisibility(View.GONE);
			break;
		case MSG_LOAD_DATA:
			loadInitialPage();
			break;
			// MSG_REFRESH is an instance field, but it is final and initialised with a constant.
			// That makes it a constant expression, which a case label requires.
			case MSG_REFRESH:
				notifyDataChanged();
				break;
		}
	}

	/**
	 * initViews adds its overlays to rootLayout, so createView must run first. dataCache is set
	 * here for the subclasses' cache hooks.
	 */
	@Override
	public View createView(LayoutInflater mInflater) {
		dataCache = LocalCacheDao.getInstance(activity);
		rootView = mInflater.inflate(R.layout.fragment_radio, null);
		rootLayout = (FrameLayout) rootView.findViewById(R.id.my_radio_page_root);
		return rootView;
	}

	protected abstract void loadPage(int sections, boolean isHead) ;

	/**
	 * When online, this hands off to the subclass's loadPage as a head load.
	 */
	void refreshRadioList(int sections) {
		if (NetworkUtil.isNetworkAvailable()) {
			loadPage(sections, true);
		} else {
			// Clearing isLoading lets a later loadInitialPage pass its guard. isRequesting stays
			// set until the task from scheduleTimeout runs.
			isLoading = false;
			// The check-net view is created and added only once. Later offline attempts just make
			// it visible again.
			if (loadingView == null) {
				loadingView = SocialActions.createCheckNetView(activity, handler);
				rootLayout.addView(loadingView);
			} else {
				loadingView.setVisibility(View.VISIBLE);
			}
			handler.post(new RadioBaseStopRefreshTask(this));
		}
	}

	@Override
	void initViews() {
		// Cleared here because loadDataFail, showResult and scrollListTo return early while it is
		// set.
		isDestroyed = false;
		// innerListView is the plain ListView inside the pull-to-refresh wrapper. Subclasses use
		// it to set the selection directly.
		innerListView = listView.getRefreshableView();

		// In a FrameLayout, later children draw on top. The no-data view therefore covers the list
		// when shown, and it starts hidden.
		noDataView = SocialActions.createNoNetworkView(activity, handler);
		noNetImage = ((ImageView) this.noDataView.findViewById(R.id.no_net_image));
		noDataText = ((TextView) this.noDataView.findViewById(R.id.no_data_message));
		this.rootLayout.addView(this.noDataView);
		this.noDataView.setVisibility(View.GONE);

		// The first-load view is added last and left visible, so it covers the page until a
		// subclass hides it.
		pageLoadingView = SocialActions.createLoadingView(activity);
		this.rootLayout.addView(pageLoadingView);

		this.listView.setOnRefreshListener(new RadioBasePullRefreshListener(this));

		// This inflates with activity, so initViews must run after the fragment has its activity.
		measureHeaderHeight();
	}

	public static final int DELAY_SCROLL_MS = 300;
	/**
	 * Height of the bottom-menu layout plus the status bar, set once in measureHeaderHeight.
	 */
	private int headerHeight;

	protected final int MSG_REFRESH = 3 ;

	public RadioBaseFragment() {

	}

	private void measureHeaderHeight() {

		View headerView = LayoutInflater.from(activity).inflate(R.layout.activity_home_bottom_menu_lay, null);
		// UNSPECIFIED specs make the view report the size it wants with no parent. For example, a
		// 56px menu and a 24px status bar give a headerHeight of 80.
		headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		headerHeight = headerView.getMeasuredHeight() + ScreenUtil.getStatusBarHeight();
	}

	void loadDataFail() {
		if (isDestroyed) {
			return;
		}
		this.listView.onRefreshComplete();
		// The no-more footer is shown only when the last page was short and the list holds at most
		// two footers.
		if (!this.hasMoreData &&  this.listView.getRefreshableView().getFooterViewsCount() <= 2) {
			showNoMoreFooter();
		}
	}

	/**
	 * 追加缓存中的一页电台，并记录其 fm_id 列表
	 */
	private boolean appendRadioList(int sections) {
		// queryRadioList reads from the cache, and PageLoadTask calls this method from its
		// background thread.
		ArrayList<RadioInfo> pagedRadioList = queryRadioList(sections);
		if (pagedRadioList.size() > 0) {
			this.radioList.addAll(pagedRadioList);
			// lastId becomes the id of the last row appended, which is the cursor the next cache
			// query starts from.
			this.lastId = ((RadioInfo) pagedRadioList.get(-1 + pagedRadioList.size())).id;
			// A full page means more may follow. With pageSize 20, 20 rows set hasMoreData to true
			// and 13 rows set it to false.
			if (pagedRadioList.size() == this.pageSize)
				this.hasMoreData = true;
			else {
				this.hasMoreData = false;
			}
			StringBuffer fmIdsSb = new StringBuffer();
			for (RadioInfo beanRadio : pagedRadioList) {
				fmIdsSb.append(beanRadio.fm_id + ",");
			}
			// Drops the trailing comma, so fm_ids 5 and 9 give "5,9".
			this.fmIds = fmIdsSb.substring(0, -1 + fmIdsSb.length());
		}else{
			this.hasMoreData = false;
			this.fmIds = null;
		}
		return false;
	}

	private void loadFmRange() {
		if (!TextUtils.isEmpty(fmIds)) {
			HomeFMRangeRequest fmRangeRequest = new HomeFMRangeRequest(fmIds);
			RadioBaseRangeCallback rangeCallback = new RadioBaseRangeCallback(this, activity, false);
			// THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of
			// waiting on the default serial executor.
			rangeCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (HomeFMRangeRequest[]) new HomeFMRangeRequest[] { fmRangeRequest });
		}
	}

	class ListDisplayTask extends AsyncTask<ArrayList<RadioInfo>, Integer, Integer> {
		ListDisplayTask() {
		}

		protected Integer doInBackground(ArrayList<RadioInfo>... paramVarArgs) {
			return mergeRadioList(paramVarArgs);
		}

		protected void onPostExecute(Integer result) {
			showResult(result);
		}

		/**
		 * Runs on a background thread and replaces or extends the radioList field there.
		 */
		protected Integer mergeRadioList(ArrayList<RadioInfo>... paramVarArgs) {
			int firstPosition = 0;
			ArrayList<RadioInfo> radioList = paramVarArgs[0];
			// A list larger than a page replaces radioList with its first pageSize items, and
			// pageIndex becomes their last index. For example, 25 fetched rows give 20 kept rows,
			// pageIndex 19, and a scroll target of 0.
			if (radioList.size() > pageSize) {
				RadioBaseFragment.this.radioList = radioList.subList(0, pageSize);
				pageIndex = (-1 + RadioBaseFragment.this.radioList.size());
			} else {
				// A smaller list is put in front of the existing rows, and its size is the scroll
				// target. For example, 5 new rows return 5.
				RadioBaseFragment.this.radioList.addAll(0, radioList);
				firstPosition = radioList.size();
			}
			// The whole fetched list is cached, including rows past pageSize.
			cacheRadioList(radioList);
			return firstPosition;
		}

		protected void showResult(Integer result) {
			super.onPostExecute(result);
			// refreshAfterLoad is called before the isDestroyed check, so it runs even after
			// onDestroy.
			refreshAfterLoad();
			if (isDestroyed) {
				return;
			}

			listView.onRefreshComplete();
			// A pull refresh keeps the current position. Only the other loads scroll to the merged
			// rows.
			if (!isRefreshing) {
				scrollListTo(result);
			}
			if (noMoreData) {
				showNoMoreFooter();
			}
		}
	}

	protected boolean isNull(Object object){
		return object == null ;
	}

	protected void scrollListTo(final int sections) {
		if (isDestroyed) {
			return;
		}
		// Posting to the list defers the scroll until after its current layout pass.
		listView.post(new RadioBaseDelayedRefresh(this, sections));
	}

	protected abstract void cacheRadioList(ArrayList<RadioInfo> radioList);

	protected abstract ArrayList<RadioInfo> queryRadioList(int pageIndex);

	protected abstract void cacheProgram(FMProgramInfo program);

	protected abstract void showNoMoreFooter();

	protected abstract void refreshAfterLoad();

	/**
	 * Cursor passed to queryRadioList through the subclass.
	 */
	protected int lastId = 0;
	/**
	 * Page length. It decides hasMoreData in appendRadioList and where mergeRadioList cuts.
	 */
	protected int pageSize = 20;
	/**
	 * PageLoadTask reads the page at this index and then resets it to 0.
	 */
	private int pageIndex = 0;
	protected List<RadioInfo> radioList = new ArrayList<RadioInfo>();
	protected boolean noMoreData;
	boolean hasMoreData = true;
	protected boolean hasCache = false;
	/**
	 * Comma-joined fm_ids of the last cached page, or null when that page was empty.
	 */
	private String fmIds = null;

	/**
	 * The background step appends one cached page. The UI step then refreshes and, depending on
	 * the network, either requests FM ranges or ends the refresh as failed.
	 */
	class PageLoadTask extends AsyncTask<Void, Integer, Boolean> {
		PageLoadTask() {
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected void onPageLoaded(Boolean paramBoolean) {
			super.onPostExecute(paramBoolean);
			// The next PageLoadTask starts again at index 0.
			pageIndex = 0;
			refreshAfterLoad();
			if (NetworkUtil.isNetworkAvailable()) {
				loadFmRange();
			} else {
				loadDataFail();
			}
		}

		protected Boolean doInBackground(Void... paramVarArgs) {
			return queryPage(paramVarArgs);
		}

		protected Boolean queryPage(Void... params) {
			return appendRadioList(pageIndex);

		}

		protected void onPostExecute(Boolean result) {
			onPageLoaded(result);
		}
	}

	protected abstract void notifyDataChanged();

	protected abstract void reloadPage();

	/**
	 * loadInitialPage starts only when both flags are false, and it sets both.
	 */
	protected boolean isLoading = false;
	boolean isRequesting = false;

	/**
	 * Bound to the more-data view. The view binder also attaches a listener to that view.
	 */
	@OnClick(R.id.radio_listView_item_more)
	void clickMethod() {
		loadInitialPage();
	}

	private void loadInitialPage() {
		isRefreshing = false;
		// The guard stops a second load from overlapping one already running.
		if (!isLoading && !isRequesting) {
			isLoading = true;
			isRequesting=true;
			// The selection time stored in AppPrefs is used as the sections argument.
			refreshRadioList(AppPrefs.getSelectionTime());
			scheduleTimeout();
		}
	}

	protected void postSelection(int position) {

		// A zero delay still queues the task, so it runs after the current message instead of
		// inline.
		handler.postDelayed(new RadioBaseNotifyTask(this, position), 0);
	}

	/**
	 * After 2000 ms a RadioBaseResetFlagTask is run on the handler.
	 */
	private void scheduleTimeout() {
		handler.postDelayed(new RadioBaseResetFlagTask(this), 2000);
	}

	protected boolean isDestroyed = false;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// AsyncTasks that are still running keep a reference to this fragment, and this flag makes
		// their view steps return early.
		isDestroyed = true;
	}

}
