/*
 * Live tab screen: shows a playing-now recommendation and a live schedule in a pull-to-refresh
 * list. refreshData clears both data fields and starts two parallel requests whose callbacks get
 * this fragment. showContent shows the list if either field is filled and the no-network state
 * otherwise. A two-part top bar switches highlight colors through playStateMessage, and play-state
 * and subscribe changes refresh the adapter through handler messages.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.request.RecommendRequest;
import com.dalravik.tingting.response.LiveRecommendResponse;
import com.dalravik.tingting.ui.adapter.LiveAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class LiveFragment extends LiveMenuFragment {

	ArrayList<RecommendInfo> recommendList;
	ArrayList<LiveRecommendInfo> liveList;
	@Bind(R.id.live_top_playing_layout) LinearLayout topPlayingLayout;
	@Bind(R.id.live_top_will_live_layout) LinearLayout topWillLiveLayout;
	@Bind(R.id.live_top_title_playing) TextView topTxtPlaying;
	@Bind(R.id.live_top_title_will_live) TextView topTxtWillLive;
	@Bind(R.id.live_top_time_playing) TextView topTimePlaying;
	@Bind(R.id.live_top_time_will_live) TextView topTimeWillLive;
	/**
	 * Until this is true, showContent leaves the top loading layout visible.
	 */
	boolean topLoaded = false;
	LiveAdapter adapter;

	LiveRecommendResponse.LiveRecommendData recommendData;
	public static final int playStateMessage = 0x1001;
	@Bind(R.id.live_list_item_top_playing)
	LinearLayout mLiveTopPlayingLayout;

	@Override
	protected void loadData() {
		// Pulling from the top starts a refresh through the refresh listener.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// The playing half passes true and the coming-up half false, so the listener knows which
		// half was tapped.
		setTopClick(topPlayingLayout, true);
		setTopClick(topWillLiveLayout, false);
		// 408 is the message code the adapter is given along with the handler.
		adapter = new LiveAdapter(activity, 408, handler);
		adapter.setShowParticularTitle(true);
		mListView.setAdapter(adapter);
		setMiniPlayerVisible(true);
		mListView.setOnRefreshListener(new LiveRefreshListener(this));
	}

	@OnClick(R.id.live_listView_item_top)
	public void clickListener() {
		if (mListView != null) {
			// Scrolls the inner list back to its first row.
			mListView.getRefreshableView().setSelection(0);
		}
	}
	
	@Override
	protected void refreshData() {
		// Both fields are reset so showContent reports no network unless a callback fills one of
		// them again.
		recommendData = null;
		recommendList = null;
		if (mLiveTopPlayingLayout != null) {
			mLiveTopPlayingLayout.setVisibility(View.GONE);
		}
		showLoading(true);
		loadPlayingRecommend();
		loadLiveInfo();
	}
	
	
	
	private void loadPlayingRecommend() {
		// Requests the playing-now recommendation on the thread-pool executor, so it can run
		// alongside loadLiveInfo.
		new LiveRecommendCallback(this,activity)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new RecommendRequest("playing_index"));
	}

	@Override
	protected void setListListener() {
		mListView.setOnScrollListener(new LiveFragmentScrollListener(this));
	}

	final void showContent(boolean needLoad) {
		// Content counts as present when either field is non-null. Each view is null-checked
		// because this can run after the views are unbound.
		if (recommendData == null && recommendList == null) {
			showNoNet(needLoad);
		} else {
			if (mTopLoadingLayout != null && topLoaded) {
				mTopLoadingLayout.setVisibility(View.GONE);
			}
			if (mListView != null) {
				mListView.setVisibility(View.VISIBLE);
			}
			if (mNoNetLayout != null) {
				mNoNetLayout.setVisibility(View.GONE);
			}
			if (mEmptyDataView != null) {
				mEmptyDataView.setVisibility(View.GONE);
			}
		}
	}

	private void loadLiveInfo() {
		new LiveScheduleCallback(this, activity)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new BaseRequest());
	}

	private void setTopClick(View view,
			final boolean beClickedFromPlaying) {
		view.setOnClickListener(new LiveFragmentRefreshClickListener(this, beClickedFromPlaying));
	}

	final void updateTopColors(boolean shouldShowPlaying) {
		Resources resource = this.resources;
		// The tapped half gets color_1fa7cb and the selector background; the other half gets
		// color_6a6a6a and the plain background.
		if (shouldShowPlaying) {
			topTxtPlaying
					.setTextColor(resource.getColor(R.color.color_1fa7cb));
			topTimePlaying
					.setTextColor(resource.getColor(R.color.color_1fa7cb));
			topPlayingLayout.setBackgroundResource(R.drawable.live_play_selector);
			topTxtWillLive
					.setTextColor(resource.getColor(R.color.color_6a6a6a));
			topTimeWillLive
					.setTextColor(resource.getColor(R.color.color_6a6a6a));
			topWillLiveLayout
					.setBackgroundResource(R.drawable.live_play_buttong_bg);
		} else {
			topTxtPlaying
					.setTextColor(resource.getColor(R.color.color_6a6a6a));
			topTimePlaying
					.setTextColor(resource.getColor(R.color.color_6a6a6a));
			topPlayingLayout
					.setBackgroundResource(R.drawable.live_play_buttong_bg);
			topTxtWillLive
					.setTextColor(resource.getColor(R.color.color_1fa7cb));
			topTimeWillLive
					.setTextColor(resource.getColor(R.color.color_1fa7cb));
			topWillLiveLayout
					.setBackgroundResource(R.drawable.live_play_selector);
		}
		// Padding is set after the backgrounds because setting a background resource can replace a
		// view's padding with the drawable's.
		topPlayingLayout.setPadding(0,
				(int) resource.getDimension(R.dimen.dip_30), 0,
				(int) resource.getDimension(R.dimen.dip_10));
		topWillLiveLayout.setPadding(0,
				(int) resource.getDimension(R.dimen.dip_30), 0,
				(int) resource.getDimension(R.dimen.dip_10));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updatePlayState() {
		// The play state is applied later, in handleOtherMessage on the handler's thread.
		handler.sendEmptyMessage(257);
	}

	@Override
	protected void handleOtherMessage(Message message) {
		switch (message.what) {
		case playStateMessage:
			// msg.obj must be a Boolean; a null would fail on unboxing.
			updateTopColors((Boolean) message.obj);
			break;
		// 刷新播放动画状态
		case 257:
			if (audioController != null && adapter != null) {
				// Takes the album id from the AudioServiceController singleton and the playing
				// flag from audioController, so the adapter can mark that album's row.
				int audioId = AudioServiceController.getInstance().getAlbumId();
				adapter.setPlaying(audioId,
						audioController.isPlaying());
				adapter.notifyDataSetChanged();
			}
			break;
		case 392:
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void subscribeSuccess(SubscribeItem item) {
		super.subscribeSuccess(item);
		// Redraws rows so the changed subscription state shows.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void cancelSubscribe(SubscribeItem item) {
		super.cancelSubscribe(item);
		adapter.notifyDataSetChanged();
	}
}
