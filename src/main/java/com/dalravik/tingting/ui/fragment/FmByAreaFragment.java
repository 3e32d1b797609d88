/*
 * Shows a paged, pull-to-refresh list of radio stations for one radio tag and plays a station's
 * live stream when its row is tapped. onCreate reads the tag from the arguments. initViews hooks
 * up the refresh and click listeners, and initData asks for page 1 through loadPage, which hands a
 * FmByAreaRequest to a FmByAreaCallback. Pulling up asks for the page after currentPage while
 * pages remain. Favorite and playback changes redraw the shared adapter and flag the host
 * activity.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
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
import com.dalravik.tingting.request.FmByAreaRequest;
import com.dalravik.tingting.response.FmByAreaResponse;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.activity.fm.FmByAreaActivity;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FmByAreaFragment extends BaseStateFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Sent as the page size in every FmByAreaRequest.
	 */
	private static final int PAGE_SIZE = 20; // 默认每页20
	private Bundle arguments;
	private int radioId;
	private RadioTypeResponse.GuangboItemTags radioTag;
	public ArrayList<FmByAreaResponse.FmByAreaFirstItem> firstItems;
	private final int initialPage = 1;
	/**
	 * loadPage compares this with the requested page, and onPullUpToRefresh compares it with
	 * totalPages to decide whether another page is asked for.
	 */
	int currentPage = initialPage;
	int selectedIndex2;

	FmByAreaAdapter adapter;

	int totalPages = 0;
	public ArrayList<RadioInfo> radioInfos = new ArrayList<RadioInfo>();

	@Bind(R.id.fragment_fm_by_area_root)
	protected FrameLayout frameLayout;
	@Bind(R.id.list_fm_by_area)
	PullToRefreshListView mRefreshListView;
	@Bind(R.id.txt_item_list_radio)
	TextView title;
	@Bind(R.id.fm_by_area_title_layout)
	LinearLayout titleLayout;

	List<Integer> fmIds = new ArrayList<Integer>();
	protected View emptyView;
	ListView listView;
	public ArrayList<RadioInfo> radioList;

	public FmByAreaFragment() {
		selectedIndex2 = -2;
	}

	@Override
	public void favoriteSuccess(FavoriteItem item) {
		super.favoriteSuccess(item);
		refreshFavoriteState();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		refreshFavoriteState();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Marks the favorites as changed on the host only when the host is a FmByAreaActivity; any
	 * other host is left untouched.
	 */
	private void refreshFavoriteState() {
		if (activity instanceof FmByAreaActivity) {
			((FmByAreaActivity) activity).favChanged = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arguments = getArguments();
		radioTag = arguments
				.getParcelable(IntentExtras.EXTRA_RADIO_TAG);
		radioId = radioTag.id;
	}

	@Override
	View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_radio_city_location, null);
	}

	@Override
	void initViews() {
		mRefreshListView.setOnRefreshListener(this);
		listView = mRefreshListView.getRefreshableView();
		listView.setOnItemClickListener(this);
		// The empty view is inflated here but is not attached to any parent in this method.
		emptyView = LayoutInflater.from(activity).inflate(
				R.layout.fm_by_empty_view, null);
		initNoDataView(frameLayout, handler);
	}

	@Override
	void initData() {
		loadPage(radioId, 1, false);
	}

	private void loadPage(int radioId, int page, boolean showDialog) {
		// With no network, no request is sent and postNetError is called with 2 instead.
		if (!NetworkUtil.isNetworkAvailable()) {
			postNetError(2);
			return;
		}
		// A request goes out before the adapter exists, for page 1, or when the page differs from
		// currentPage. Asking again for a later current page once the adapter is set sends nothing.
		if (adapter == null || page == initialPage || this.currentPage != page) {
			// The request and the callback share the same page and size; with showDialog false, no
			// dialog is asked for.
			final FmByAreaRequest request = new FmByAreaRequest(radioId, page,
					PAGE_SIZE);
			new FmByAreaCallback(this, activity, showDialog, request)
					.execute(request);
		}

	}

	/**
	 * Requires initViews to have run first, since listView is assigned there.
	 */
	final void setScrollListener() {
		listView.setOnScrollListener(new FmByAreaScrollListener(this));
	}

	// 检查该fmId是否存在于fmIds
	public int indexOfFmId(int fmId) {
		int size = fmIds.size();
		for (int i = 0; i < size; i++) {
			if (fmId == fmIds.get(i)) {
				return i;
			}
		}
		return -1;
	}

	// 检查该sortkey是否存在于radioInfos
	public int indexOfSortKey(int sortKey) {
		int size = radioInfos.size();
		for (int i = 0; i < size; i++) {
			if (radioInfos.get(i).sortkey == sortKey) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions run one ahead of radioInfos, so position 3 reads index 2; a position past
		// the end does nothing.
		if (position - 1 >= radioInfos.size()) {
			return;
		}
		RadioInfo radioInfo = radioInfos.get(position - 1);
		playLive(radioInfo.fm_id);
		// Playback starts regardless, but the play is tracked under "discover_provinces" only when
		// a real program name is present: not null, not empty and not the no-program placeholder
		// text.
		if (radioInfo.fm_current_program.program_name != null
				&& !radioInfo.fm_current_program.program_name.equals("")
				&& !radioInfo.fm_current_program.program_name
						.equals(getResources().getString(
								R.string.desc_no_pragment_info))) {
			EventTracker.getInstance().trackPlayLive(activity,
					"discover_provinces");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws only when stations are loaded and the adapter exists, so rows reflect changes
		// made while paused.
		if (radioInfos != null && radioInfos.size() > 0 && adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void handleOtherMessage(Message msg) {

	}

	@Override
	public void onReload() {
		// Ends the pull indicator without loading anything.
		mRefreshListView.onRefreshComplete();
	}

	@Override
	public void onLoadingShown() {
		loadPage(radioId, 1, false);
	}

	@Override
	void updatePlayState() {
		// An album id of -1 or a missing adapter skips the update; otherwise the playing row is
		// marked and message 4374 is sent to the handler.
		int curId = audioController.getAlbumId();
		if (curId != -1 && adapter != null) {
			adapter.setPlayingState(curId, audioController.isPlaying());
			handler.sendEmptyMessage(4374);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Page 1 always passes loadPage's page check, so a pull-down refetches it once the network
		// is up.
		loadPage(radioId, 1, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtil.isNetworkAvailable()) {
			// With currentPage 2 and totalPages 5, page 3 is requested, and because 3 differs from
			// currentPage, loadPage sends it.
			if (currentPage < totalPages) {
				shouldLoad = false;
				loadPage(radioId, currentPage + 1, false);
			} else {
				// On the last page, FmByAreaRefreshTask runs after 1000 ms instead of a request.
				handler.postDelayed(new FmByAreaRefreshTask(this), 1000);
			}
		} else {
			showLoadingView(frameLayout, handler);
		}
	}

	@Override
	protected void onRetry() {
		// Requires adapter to be set.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Lets callers redraw the favorite marks and flag the host without going through the base
	 * favorite handlers.
	 */
	public void refreshFavorites() {
		refreshFavoriteState();
		adapter.notifyDataSetChanged();
	}
}
