/*
 * Shows a paged list of radio stations for one type, whose id and name arrive as intent extras.
 * Page 1 is requested on create, on pull-down and from loadData; the next page is requested on
 * pull-up until currentPage reaches totalPages. showFmList either replaces fmList with page 1 or
 * appends a later page, then pushes the list into a single FmByAreaAdapter. Favourite changes and
 * onLoad set isChange, so back and the left title image return RESULT_CHANGED to the caller.
 * Player state changes mark the playing album in the adapter and refresh it through the UPDATE_UI
 * handler message.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.listener.OnLoadListener;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.FmBySectRequest;
import com.dalravik.tingting.response.FmBySectResponse;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FmBySectActivity extends DiscoverBaseActivity implements
		AdapterView.OnItemClickListener, OnLoadListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	@Bind(R.id.activity_nativereceiver_root) FrameLayout rootView;

	/**
	 * Set once any favourite state changes here; it is read on exit to decide whether to report
	 * RESULT_CHANGED.
	 */
	private boolean isChange = false;
	private int typeId;
	public static final int RESULT_CHANGED = 2;
	/**
	 * Handler message code that processMessage turns into an adapter refresh.
	 */
	private final int UPDATE_UI = 1;
	private FmByAreaAdapter adapter;
	private String typeName;
	/**
	 * The adapter's backing list. Page 1 swaps in the response's own list; later pages are
	 * appended to it.
	 */
	private ArrayList<RadioInfo> fmList = new ArrayList<RadioInfo>();
	
	private RadioTypeResponse.GuangboItemTags cateTag; 
	
	@Override
	@SuppressLint("InflateParams")
	public View initContentView() {
		return getContentView(R.layout.activity_radio_location);
	}

	@Override
	public void handleCreate() {
		miniPlayerView.bindActivity(this);
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.list_native_receiver);
		pullToRefreshList.setOnRefreshListener(this);
		listView = pullToRefreshList.getRefreshableView();
		listView.setOnItemClickListener(this);
		
		// Hooks the shared loading, empty and error views to rootView, so they must be ready
		// before the first request.
		initStateViews(rootView, basicHandler);

		pageBundle = getIntent().getExtras();
		// getInt returns 0 when the caller sends no typeId, and that 0 would then be requested.
		typeId = pageBundle.getInt("typeId");
		typeName = pageBundle.getString("typeName");

		setCenterViewContent(typeName);
		requestFmList(typeId, 1, false);
	}

	/**
	 * Page size is fixed at 20. When offline, no request is sent and ERROR_NO_NET is posted instead.
	 */
	private void requestFmList(int typeId, final int pageNum,
			boolean showProgress) {

		if (NetworkUtil.isNetworkAvailable()) {
			FmBySectRequest request = new FmBySectRequest(typeId, pageNum,PAGE_SIZE);
			new FmBySectLoadCallback(this, this, showProgress, request)
					.execute(request);
		} else {
			sendErrorMessage(ERROR_NO_NET);
		}

	}

	/**
	 * Chooses among four cases, keyed on whether the adapter exists and whether this is page 1.
	 * For example, page 1 followed by page 2 builds the adapter with the first list, then appends
	 * the second page and calls updateList.
	 */
	void showFmList(FmBySectResponse response, int loadId, int pageNum) {
		if (adapter == null && pageNum == 1) {
			fmList.clear();
			// The old list is emptied before the field is pointed at the response's list, so it
			// does not outlive the replacement.
			fmList = response.data.fm_list;
			adapter = new FmByAreaAdapter(this, basicHandler, fmList,false,false);
			listView.setAdapter(adapter);
		} else if (adapter != null && pageNum == 1) {
			fmList.clear();
			fmList = response.data.fm_list;
			adapter.updateList(fmList);

		} else if (adapter == null && pageNum != 1) {
			fmList.addAll(response.data.fm_list);

			adapter = new FmByAreaAdapter(this, basicHandler, fmList,false,false);
			listView.setAdapter(adapter);

		} else {

			fmList.addAll(response.data.fm_list);
			if (adapter != null)
				adapter.updateList(fmList);
			else {
				adapter = new FmByAreaAdapter(this, basicHandler, fmList,false,false);
				listView.setAdapter(adapter);
			}
		}
		// Recorded only after the data is shown, so a failed page load leaves the next pull-up
		// asking for the same page again.
		this.currentPage = pageNum;
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onCustomClick(View v) {
	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		case UPDATE_UI:
			adapter.notifyDataSetChanged();
			break;
		}
		// Messages other than UPDATE_UI, and UPDATE_UI itself, still reach the base handler
		// afterwards.
		super.processMessage(msg);
	}

	@Override
	public void favoriteSuccess(FavoriteItem favoriteItem) {
		showToast(R.string.favorite_my_radio);
		this.isChange = true;
		// Redraws the rows so the new favourite state appears without reloading the list.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void cancelFavorite(FavoriteItem favoriteItem) {
		showToast(R.string.cancel_favorite);
		this.isChange=true;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// list positions are offset by the refresh header
		RadioInfo radioInfo = fmList.get(position - 1);
		PlayOperationHelper.toPlayLive(radioInfo.fm_id);
		// Playback always starts, but the event is tracked only when the current program has a
		// real name: not null, not empty and not the "no program info" placeholder.
		if (radioInfo.fm_current_program.program_name != null
				&& !radioInfo.fm_current_program.program_name.equals("")
				&& !radioInfo.fm_current_program.program_name.equals(getResources()
						.getString(R.string.desc_no_pragment_info))) {
			//播放时统计集合
			EventTracker.getInstance().trackPlayLive(this, "discover_school");
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		requestFmList(typeId, 1, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtil.isNetworkAvailable()) {
			// Stops at totalPages. isRefresh false marks the next result as an append.
			if (currentPage < totalPages) {
				isRefresh = false;
				requestFmList(typeId, currentPage + 1, false);
			} else {
				// On the last page, the refresh indicator is closed without a request.
				stopRefreshDelayed();
			}
		} else {
			// When offline, pull-up shows the loading state view and sends no request.
			showLoading(rootView, basicHandler);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	    MobclickAgent.onPageStart( "FmBySectActivity" );
	    MobclickAgent.onResume(this);
		// Redraws on return so play or favourite changes made on other screens appear in the rows.
		if(fmList!=null&&fmList.size()>0&&adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "FmBySectActivity" );
	    MobclickAgent.onPause(this);
	}
	
	@Override
	public void updateState(int state) {
		super.updateState(state);
		int aId = mAudioController.getAlbumId();
		// An album id of -1 means nothing is loaded, so the rows are left unchanged.
		if (aId != -1 && adapter != null) {
			adapter.setPlayingState(aId,mAudioController.isPlaying());
			// The redraw is posted through the handler rather than made here, so it happens on the
			// handler's thread.
			basicHandler.sendEmptyMessage(UPDATE_UI);
		}
	}

	@Override
    public void loadData(){
        requestFmList(typeId, 1, false);
    }

	@Override
	protected void onLeftImageClick() {
		// Only a change tells the caller to refresh; otherwise the default result is left as it
		// is.
		if(isChange){
			setResult(RESULT_CHANGED);
		}
		finish();
	}
	
	@Override
	public void onBackPressed() {
		if(isChange){
			setResult(RESULT_CHANGED);
		}
		super.onBackPressed();
	}

	@Override
	public void onLoad() {
		// Counts as a change for the result returned to the caller, and redraws the rows.
		isChange=true;
		adapter.notifyDataSetChanged();
	}
}
