/*
 * Shows the radio stations of one category, grouped by area, in a pull-to-refresh list with a
 * floating area title. The category comes from the launching intent. loadFmPage sends page
 * requests, and TheCentralFmCallback turns each response into radioList, areaTitlePositions and
 * the adapter. TheCentralScrollListener reads those to move the floating title. Player state
 * changes mark the playing station and redraw through MSG_REFRESH_LIST. Any favorite change is
 * remembered, so leaving the screen returns RESULT_CHANGED to the caller.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.listener.OnLoadListener;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.TheCentralFmRequest;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.response.TheCentralFmResponse;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 全国电台Activity
 */
public class TheCentralReceiverActivity extends DiscoverBaseActivity implements
		AdapterView.OnItemClickListener, OnLoadListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Result code returned when favorites changed on this screen.
	 */
	public static final int RESULT_CHANGED=2;
	@Bind(R.id.activity_the_central_root)
	FrameLayout rootView;

	private RadioTypeResponse.GuangboItem radioType;
	private int categoryId;
	/**
	 * Holds the stations in display order. A ListView position is one more than the radioList
	 * index, which is why clicks and scrolling subtract one.
	 */
	public ArrayList<RadioInfo> radioList = new ArrayList<>();
	FmByAreaAdapter adapter;

	@Bind(R.id.fm_by_the_central_fm_title_layout)
	LinearLayout titleLayout;
	@Bind(R.id.fm_by_the_central_fm_title)
	TextView title;

	public ArrayList<RadioInfo> areaRadios;
	public ArrayList<TheCentralFmResponse.TheCentralFmFirstItem> areaItems;
	protected View emptyView;

	/**
	 * Header ordinals, as the sortkey values that start each area, in list order. A page-1 load
	 * rebuilds it.
	 */
	List<Integer> areaTitlePositions = new ArrayList<>();

	private final int defaultPage=1;

	@SuppressLint("InflateParams")
	@Override
	public View initContentView() {
		return getContentView(R.layout.activity_radio_central);
	}

	@Override
	public void handleCreate() {
		miniPlayerView.bindActivity(this);
		pullToRefreshList=(PullToRefreshListView)findViewById(R.id.list_the_central_fm);
		pullToRefreshList.setOnRefreshListener(this);
		listView=pullToRefreshList.getRefreshableView();
		listView.setOnItemClickListener(this);
		emptyView = getContentView(R.layout.fm_by_empty_view);
		initStateViews(rootView, basicHandler);
		pageBundle = getIntent().getExtras();

		// The launching intent must carry GUANGBO_ITEM. Without extras or that item, creation
		// throws here.
		radioType = (RadioTypeResponse.GuangboItem) pageBundle.getSerializable(IntentExtras.GUANGBO_ITEM);
		setCenterViewContent(radioType.name);
		categoryId = radioType.id;
		loadFmPage(categoryId, defaultPage, false);
	}

	/**
	 * With no network it only sends ERROR_NO_NET and starts no request. fromNet becomes the
	 * callback's prompt-dialog flag, and every call in this class passes false.
	 */
	private void loadFmPage(int categoryId, int page, boolean fromNet) {
		if (!NetworkUtil.isNetworkAvailable()) {
			sendErrorMessage(ERROR_NO_NET);
			return;
		}
		TheCentralFmRequest request = new TheCentralFmRequest(categoryId, page, PAGE_SIZE);
		new TheCentralFmCallback(this, this, fromNet, request).execute(request);
	}

	@Override
	protected void onCustomClick(View v) {
	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		// MSG_REFRESH_LIST comes from updateState after playing marks change. It also reveals
		// the floating area title.
		case MSG_REFRESH_LIST:
			titleLayout.setVisibility(View.VISIBLE);
			// updateState sends this message only after checking that adapter is non-null.
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// The base class handles the message after the local case.
		super.processMessage(msg);
	}

	/**
	 * Set by any favorite change and read when leaving, to pick the result code.
	 */
	private boolean favoriteChanged=false;
	@Override
	public void favoriteSuccess(FavoriteItem item) {
		showToast(R.string.favorite_my_radio);
		favoriteChanged=true;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		showToast(R.string.cancel_favorite);
		favoriteChanged=true;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts one to map the clicked row to its radioList index.
		RadioInfo item = radioList.get(position - 1);
		PlayOperationHelper.toPlayLive(item.fm_id);
		// 添加播放统计事件
		String live = item.fm_current_program.program_name;
		// The live play event is tracked only when the station's current program has a name that
		// is not the "no program info" text. fm_current_program must be non-null.
		if (live != null && !live.equals("")
				&& !live.equals(getResources().getString(R.string.desc_no_pragment_info))) {
			EventTracker.getInstance().trackPlayLive(this, "discover_centre");
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down reloads page 1, which replaces the whole list.
		loadFmPage(categoryId, defaultPage, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtil.isNetworkAvailable()) {
			// Example: with currentPage 2 and totalPages 3 this loads page 3. At page 3 of 3 it
			// only stops the refresh.
			if (currentPage < totalPages) {
				// Cleared so that a failed append sends no error message.
				isRefresh = false;
				loadFmPage(categoryId, currentPage + 1, false);
			} else {
				stopRefreshDelayed();
			}
		} else {
			showLoading(rootView, basicHandler);
		}
	}

	/**
	 * TheCentralFmCallback calls this once, when page 1 first creates the adapter.
	 */
	final void bindScrollListener(){
		listView.setOnScrollListener(new TheCentralScrollListener(this));
	}

	/**
	 * Starts at -2, below any row index the scroll listener computes, so the first scroll always
	 * sets the title.
	 */
	int lastScrollPosition=-2;

	/**
	 * 获得当前区域在所有区域中的位置
	 */
	public int indexOfTitle(int titlePosition) {
		// Linear search that returns the ordinal of a header value, or -1 if the value is not
		// recorded. Example: with positions [0,1,2], the value 2 gives 2.
		int len = areaTitlePositions.size();
		for (int i = 0; i < len; i++) {
			if (titlePosition == areaTitlePositions.get(i)) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * 获得当前索引在所有索引中的位置
	 */
	public int indexOfSortKey(int index) {
		// Returns the index of the first station with this sortkey, which is the first row of that
		// area, or -1 if there is none.
		int len = radioList.size();
		for (int i = 0; i < len; i++) {
			if (radioList.get(i).sortkey == index) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TheCentralReceiverActivity");
		MobclickAgent.onResume(this);
		// Redraws on return so the list shows play and favorite changes made elsewhere.
		if (radioList != null && radioList.size() > 0) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TheCentralReceiverActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void updateState(int playerStates) {
		super.updateState(playerStates);
		int playingId = mAudioController.getAlbumId();
		// An id of -1 skips marking the playing station and sends no redraw.
		if (playingId != -1) {
			if (adapter != null) {
				adapter.setPlayingState(playingId, mAudioController.isPlaying());
				basicHandler.sendEmptyMessage(MSG_REFRESH_LIST);
			}
		}
	}

	@Override
	public void loadData() {
		loadFmPage(categoryId, defaultPage, false);
	}

	@Override
	protected void onLeftImageClick() {
		// RESULT_CHANGED is set only if a favorite changed. Otherwise the result is left as it
		// was.
		if(favoriteChanged){
			setResult(RESULT_CHANGED);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		if(favoriteChanged){
			setResult(RESULT_CHANGED);
		}
		super.onBackPressed();
	}

	@Override
	public void onLoad() {
		// A load callback counts as a favorite change and redraws the list.
		favoriteChanged=true;
		adapter.notifyDataSetChanged();
	}
}
