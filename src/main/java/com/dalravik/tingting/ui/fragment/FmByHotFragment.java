/*
 * Shows a paged, pull-to-refresh list of popular radio stations for one radio tag and plays a
 * station's live stream when a row is tapped. onCreate reads the tag from the arguments, and
 * initData asks for page 1 through loadPage, which hands a FmByHotRequest to a FmByHotCallback.
 * Pulling up asks for the next page while currentPage is below totalPages. The fragment is
 * registered with the audio controller only between onResume and onPause, and onDestroyView
 * releases the bound views.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.request.FmByHotRequest;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.activity.fm.FmByAreaActivity;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class FmByHotFragment extends BaseStateFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	private static final int PAGE_SIZE = 20; // 默认每页20
	private Bundle arguments;
	private int radioId;
	private RadioTypeResponse.GuangboItemTags radioTag;
	private final int initialPage = 1;
	int currentPage = initialPage;

	FmByAreaAdapter adapter;
	int totalPages = 0;

	@Bind(R.id.fragment_fm_by_hot)
	protected FrameLayout frameLayout;
	@Bind(R.id.list_fm_by_hot)
	PullToRefreshListView mRefreshListView;

	ListView listView;
	/**
	 * Stations behind the rows; onItemClick reads from it, and onResume redraws only when it holds
	 * items.
	 */
	ArrayList<RadioInfo> radioList = new ArrayList<RadioInfo>();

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
		// Requires a GuangboItemTags under EXTRA_RADIO_TAG in the arguments; its id feeds every
		// request.
		radioId = radioTag.id;
	}

	@Override
	View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_radio_city_hot, null);
	}

	@Override
	void initViews() {
		mRefreshListView.setOnRefreshListener(this);
		listView = mRefreshListView.getRefreshableView();
		listView.setOnItemClickListener(this);
		initNoDataView(frameLayout, handler);
	}

	@Override
	void initData() {
		loadPage(radioId, 1, false);
	}

	private void loadPage(int radioId, int page, boolean showDialog) {
		if (!NetworkUtil.isNetworkAvailable()) {
			postNetError(2);
			return;
		}
		// Page 1 is sent here only before the adapter exists or while currentPage is not 1; for
		// example, with the adapter set and currentPage 1, onLoadingShown sends nothing.
		if (adapter == null || currentPage != page) {
			final FmByHotRequest request = new FmByHotRequest(radioId, page,
					PAGE_SIZE);
			new FmByHotCallback(this, activity, showDialog, request)
					.execute(request);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Positions are one ahead of radioList, so position 1 reads index 0; positions past the
		// end are ignored.
		if (position - 1 >= radioList.size()) {
			return;
		}
		RadioInfo radioInfo = radioList.get(position - 1);
		playLive(radioInfo.fm_id);

		// Tracked as a live play only when the current program has a real name, not empty and not
		// the no-program text.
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
		// Adds this fragment as an audio player while it is resumed.
		if (audioController != null) {
			audioController.addAudioPlayer(this);
		}
		if (radioList != null && radioList.size() > 0 && adapter != null) {

			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (audioController != null) {
			// Undoes the registration made in onResume.
			audioController.removeAudioPlayer(this);
		}
	}

	@Override
	protected void handleOtherMessage(Message msg) {

	}

	@Override
	public void onReload() {
		mRefreshListView.onRefreshComplete();
	}

	@Override
	public void onLoadingShown() {
		loadPage(radioId, 1, false);
	}

	@Override
	void updatePlayState() {
		int curId = audioController.getAlbumId();
		// Skips the update when no album is set (-1) or no adapter exists yet; otherwise the row's
		// state is set and message 4374 is sent.
		if (curId != -1 && adapter != null) {
			adapter.setPlayingState(curId, audioController.isPlaying());
			handler.sendEmptyMessage(4374);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtil.isNetworkAvailable()) {
			// With currentPage 1 and totalPages 3, page 2 is requested and passes loadPage's check
			// because it differs from currentPage.
			if (currentPage < totalPages) {
				shouldLoad = false;
				loadPage(radioId, currentPage + 1, false);
			} else {
				// On the last page, FmByHotRefreshTask runs after 1000 ms instead.
				handler.postDelayed(new FmByHotRefreshTask(this), 1000);
			}
		} else {
			// Without a network, the loading view is shown over the frame instead of a request.
			showLoadingView(frameLayout, handler);
		}
	}

	@Override
	protected void onRetry() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields after the base teardown, so they must not be used until the
		// view is bound again.
		ButterKnife.unbind(this);
	}

	public void refreshFavorites() {
		// Requires adapter to be set, like the favorite callbacks.
		refreshFavoriteState();
		adapter.notifyDataSetChanged();
	}
}
