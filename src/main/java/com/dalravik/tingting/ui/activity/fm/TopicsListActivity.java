/*
 * Lists topics, together with adverts handed to the adapter, in a pull-to-refresh list loaded page
 * by page with a time cursor. handleCreate starts the advert request and the first topics request
 * as separate tasks. AdvertLoadCallback and GetAllTopicsCallback fill adverts, topics, lastTime
 * and hasMore, and post message 0. processMessage answers that message by creating or refreshing
 * the TopicsAdapter. Network or server failures with no topics show an error layout, and tapping
 * it reloads both from the start.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Topic;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.request.AdvertRequest;
import com.dalravik.tingting.request.GetAllTopicsRequest;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.TopicsAdapter;
import com.dalravik.tingting.util.ViewFactory;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题列表Activity
 */
public class TopicsListActivity extends BaseOtherActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	@Bind(R.id.home_no_net_layout)
	View mNoNetLayout;
	@Bind(R.id.no_data_message)
	TextView mNoNetMessage;
	@Bind(R.id.no_net_image)
	ImageView mNoNetImage;
	@Bind(R.id.list_topics)
	protected PullToRefreshListView mRefreshListView;

	protected ListView listView;
	View footerView;
	private TopicsAdapter adapter;

	/**
	 * Null when the last advert response had no adverts.
	 */
	protected ArrayList<AdvertResponse.AdvertBase> adverts = null;
	List<Topic> topics=new ArrayList<Topic>();
	/**
	 * Set by GetAllTopicsCallback once topics are handled. From then on the advert callback
	 * redraws by itself.
	 */
	protected boolean advertsReady = false;
	protected final int pageSize = 20;
	/**
	 * Passing START_INDEX as lastTime marks a fresh load, and the callback then replaces the list
	 * instead of appending.
	 */
	public static final int START_INDEX=0;
	/**
	 * Cursor for the next page, taken from the last non-empty response.
	 */
	int lastTime=START_INDEX;
	private int loadedCount;
	/**
	 * Cleared after an empty page. Pull-up then only stops the refresh animation.
	 */
	boolean hasMore=true;

	private boolean needsReload = false;

	@Override
	public View initContentView() {
		return getContentView(R.layout.activity_topics_list);
	}

	@Override
	public void handleCreate() {
		mRefreshListView.setOnRefreshListener(this);
		footerView = ViewFactory.createEmptyView(this);
		listView = mRefreshListView.getRefreshableView();
		mNoNetLayout.setOnClickListener(this);

		setCenterViewContent(R.string.discover_fm_with_topics);
		loadAdverts("specialtopic_list");
		loadTopics(START_INDEX, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needsReload) {
			mNoNetLayout.setVisibility(View.GONE);
			loadAdverts("specialtopic_list");
			loadTopics(START_INDEX, true);
			needsReload = false;
		}
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * true shows the no-network text and image; false shows the server-error ones. Either way the
	 * list is hidden.
	 */
	protected void showNetError(boolean noNet) {
		mRefreshListView.setVisibility(View.GONE);
		mNoNetLayout.setVisibility(View.VISIBLE);
		if (noNet) {
			mNoNetMessage.setText(R.string.no_net);
			mNoNetImage.setBackgroundResource(R.drawable.no_net);
		} else {
			mNoNetMessage.setText(R.string.net_error);
			mNoNetImage.setBackgroundResource(R.drawable.no_server_error);
		}
	}

	protected void loadAdverts(String pageName) {
		AdvertRequest request = new AdvertRequest(pageName,
				ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
		// Runs on the thread pool executor, so the advert task can proceed alongside the topics
		// task.
		new AdvertLoadCallback(this, this).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, request);
	}

	/**
	 * The adapter is created on the first message 0 and reused after that. Adverts and topics are
	 * set on every call, so adverts that arrive later appear at the next update.
	 */
	private void updateAdapter() {
		if (adapter == null) {
			adapter = new TopicsAdapter(this, basicHandler);
			adapter.addWheelDetails(adverts);
			adapter.setTopics(topics);
			listView.setAdapter(adapter);
		} else {
			adapter.addWheelDetails(adverts);
			adapter.setTopics(topics);
			adapter.notifyDataSetChanged();
		}
	}

	public void loadTopics(int lastTime, boolean isFirst) {
		// isFirst becomes the callback's prompt-dialog flag. It is true for fresh loads and false
		// for pull-up appends.
		GetAllTopicsRequest request = new GetAllTopicsRequest(lastTime,pageSize);
		GetAllTopicsCallback callback = new GetAllTopicsCallback(
				this, this,isFirst, request);
		callback.execute(request);
	}

	@Override
	protected void onCustomClick(View v) {
		switch (v.getId()) {
		// Tapping the error layout restores the list and restarts both loads from START_INDEX.
		case R.id.home_no_net_layout:
			mNoNetLayout.setVisibility(View.GONE);
			mRefreshListView.setVisibility(View.VISIBLE);
			loadAdverts("specialtopic_list");
			loadTopics(START_INDEX, true);
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(hasMore){
			// Sends the cursor from the last page, so the callback appends the next page.
			loadTopics(lastTime, false);
		}else{
			basicHandler.post(new StopRefreshRunnable(this));
		}
	}

	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what) {
		case 0:
			// Shows the list again in case an earlier error hid it.
			mRefreshListView.setVisibility(View.VISIBLE);
			updateAdapter();
			break;
		default:
			break;
		}
	}

	/**
	 * 收藏状态改变
	 */
	@Override
	public void favoriteSuccess(FavoriteItem sourceItem) {
		super.favoriteSuccess(sourceItem);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void cancelFavorite(FavoriteItem sourceItem) {
		super.cancelFavorite(sourceItem);
		adapter.notifyDataSetChanged();
	}
}
