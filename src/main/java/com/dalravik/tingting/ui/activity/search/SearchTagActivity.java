/*
 * Lists search results for one tag, 20 per page, in a pull-to-refresh list, with a retry panel for
 * network or server failures. handleCreate sets up the views and reads tag_id and name from the
 * launching intent. It then calls requestTags, which sends a SearchTagRequest for the current page
 * through SearchTagCallback on the thread pool. The refresh listener and callback work on the
 * page, hasMore, tags and adapter fields shared with this activity. Handler messages refresh the
 * playing state, open program or album detail, or switch to another tag, which restarts paging
 * from the first page.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.download.BaseDownloadTask;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.lib.EventConstants;
import com.dalravik.tingting.request.SearchTagRequest;
import com.dalravik.tingting.response.SearchTagInfo;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.SearchTagAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ViewFactory;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class SearchTagActivity extends BaseOtherActivity {
	
	/**
	 * Every request asks for this many items per page.
	 */
	private final int pageSize = 20;
	
	@Bind(R.id.select_tag_list)
	PullToRefreshListView mListView;
	
	@Bind(R.id.home_no_net_layout)
	View mNoNetLayout;
	
	@Bind(R.id.no_data_message)
	TextView mNoNetMessage;
	
	@Bind(R.id.no_net_image)
	ImageView mNoNetImage;
	
	View emptyView;
	
	Context context;
	ArrayList<SearchTagInfo> tags;
	SearchTagAdapter adapter;
	/**
	 * page starts at 1 and hasMore at true; a tag switch in processMessage resets both.
	 */
	int page = 1;
	boolean hasMore = true;
	
	private boolean reloadOnResume = false;
	
	private int tagId;
	public static final int firstPage = 1;
	
	@Override
	protected void onCustomClick(View v) {
		switch (v.getId()) {
		// Tapping the retry panel hides it, shows the list again and re-requests the current page
		// with a progress dialog.
		case R.id.home_no_net_layout:
			mNoNetLayout.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			requestTags(true);
			break;
		}
	}
	
	@Override
	public View initContentView() {
		// context is set here and used later by setupViews and the detail launches in
		// processMessage.
		context = this;
		return this.getContentView(R.layout.activity_search_tag);
	}
	
	private void setupViews() {

		
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		
		emptyView = ViewFactory.createEmptyView(context);
		
		mNoNetLayout.setOnClickListener(this);
		
		// Pulling from the end of the list is handled by SearchTagRefreshListener, which gets this
		// activity.
		mListView.setOnRefreshListener(new SearchTagRefreshListener(this));
	}
	
	@Override
	public void handleCreate() {
		setupViews();
		
		Intent intent = this.getIntent();
		// A missing tag_id extra falls back to 0.
		tagId = intent.getIntExtra("tag_id", 0);
		this.setCenterViewContent(getString(R.string.search_tag_title, intent.getStringExtra("name")));
		
		requestTags(true);
	}
	
	final void requestTags(boolean needProgressDialog) {
		// The request uses the current value of page, so callers change page before calling.
		SearchTagRequest req = new SearchTagRequest(tagId, page,pageSize);
		new SearchTagCallback(this, this, needProgressDialog).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, req);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (reloadOnResume) {
			mNoNetLayout.setVisibility(View.GONE);
			requestTags(true);
			reloadOnResume = false;
		}
		
		// Posted on every resume so the list's playing indicators match the audio service.
		this.basicHandler.sendEmptyMessage(257);
	}
	
	/**
	 * true shows the no-network text and image and false shows the server-error variant; both hide
	 * the list.
	 */
	protected void showNoNetwork(boolean isNetworkError) {
		mListView.setVisibility(View.GONE);
		mNoNetLayout.setVisibility(View.VISIBLE);
		
		if (isNetworkError) {
			mNoNetMessage.setText(R.string.no_net);
			mNoNetImage.setBackgroundResource(R.drawable.no_net);
		} else {
			mNoNetMessage.setText(R.string.net_error);
			mNoNetImage.setBackgroundResource(R.drawable.no_server_error);
		}
	}
	
	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		
		switch (msg.what) {
		case 257:
			// Skipped until the audio controller exists and a first result has created the
			// adapter.
			if (mAudioController != null && adapter != null) {
				int vodId = AudioServiceController.getInstance().getVodId();
				int albumId = AudioServiceController.getInstance().getAlbumId();
				adapter.setPlayingState(vodId, albumId, mAudioController.isPlaying());
				adapter.notifyDataSetChanged();
			}
			break;
		case BaseDownloadTask.MSG_REFRESH:
			// Download progress messages redraw the list.
			adapter.notifyDataSetChanged();
			break;
		case 14:
			// msg.arg1 carries the id passed to the detail screen.
			ActivityLauncher.openProgramDetail(context, msg.arg1);
			break;
		case 15:
			ActivityLauncher.openAlbumDetail(context, msg.arg1);
			break;
		case 1:
			// A tag switch reads the new id from arg1 and the title name from obj, which must be a
			// String. It resets paging to the first page and scrolls to the top before requesting.
			tagId = msg.arg1;
			this.setCenterViewContent(getString(R.string.search_tag_title, (String) msg.obj));
			hasMore = true;
			page = firstPage;
			mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			
			mListView.getRefreshableView().setSelection(0);
			
			requestTags(true);
			break;
		}
	}
	
	@Override
	public void subscribeSuccess(SubscribeItem item) {
		super.subscribeSuccess(item);
		// Redraws the rows after the base class has handled the subscription change.
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void cancelSubscribe(SubscribeItem item) {
		super.cancelSubscribe(item);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void favoriteSuccess(FavoriteItem item) {
		super.favoriteSuccess(item);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void updateState(int state) {
		super.updateState(state);
		// Only MediaUpdateState refreshes playback state. It uses the same message 257 that
		// onResume posts.
		if (state == EventConstants.MediaUpdateState) {
			this.basicHandler.sendEmptyMessage(257);
		}
	}
}
