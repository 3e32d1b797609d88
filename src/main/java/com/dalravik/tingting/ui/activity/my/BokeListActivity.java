/*
 * Shows a paged, pull-to-refresh list of one user's albums. The user id comes from the "userid"
 * extra, and 0 means the current user. loadBokeList requests the current page through
 * BokeListCallback. checkHasMore advances page while fewer albums than totalCount are held.
 * MSG_REFRESH then updates the title, the pull mode and the adapter.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.UserAlbumInfo;
import com.dalravik.tingting.request.BokeListRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.ForegroundAlbumAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Boke 列表界面
 * 
 * @ClassName: BokeListActivity
 */
public class BokeListActivity extends BaseOtherActivity {
	/**
	 * processMessage handles this code to redraw the list.
	 */
	static final int MSG_REFRESH = 0;
	@Bind(R.id.plist_my_program)
	PullToRefreshListView mListView;
	@Bind(R.id.txt_my_program_empty)
	TextView mNoList;
	ArrayList<UserAlbumInfo> albums = new ArrayList<UserAlbumInfo>();
	int totalCount;
	/**
	 * The next page to request; it starts at 1 and only checkHasMore increases it.
	 */
	int page = 1;
	private boolean hasMore = true;
	private int userId;
	private ForegroundAlbumAdapter adapter;

	/** 初始化内容 */
	@Override
	public View initContentView() {
		return getContentView(R.layout.activity_myprogram);
	}

	@Override
	protected void onCustomClick(View v) {

	}

	private void initListView() {
		mNoList.setText(R.string.my_boke_list_empty);
		mListView.setOnItemClickListener(new BokeListItemClickListener(this));
		mListView.setOnRefreshListener(new BokeListRefreshListener(this));
		adapter = new ForegroundAlbumAdapter(this);
		mListView.setAdapter(adapter);
	}

	/**
	 * The empty text is shown only when totalCount is 0.
	 */
	final void updateEmptyView() {
		if (totalCount == 0) {
			mNoList.setText(R.string.my_boke_list_empty);
			mNoList.setVisibility(View.VISIBLE);
		} else {
			mNoList.setVisibility(View.GONE);
		}
	}

	/**
	 * 处理任务
	 */
	@Override
	public void handleCreate() {
		initListView();
		setRightImageVisibility(View.INVISIBLE);
		if (getIntent() != null) {
			userId = getIntent().getIntExtra("userid", 0);
		}
		loadBokeList(true);
	}

	final void checkHasMore() {
		// With 20 albums held and totalCount 45, hasMore stays true and page moves from 1 to 2; at
		// 45 of 45 it becomes false.
		if (albums.size() < totalCount) {
			hasMore = true;
			page += 1;
		} else {
			hasMore = false;
		}
	}

	final void loadBokeList(boolean refresh) {
		BokeListRequest request = new BokeListRequest(userId, page);
		new BokeListCallback(this, this, refresh).execute(request);
	}

	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what) {
		case MSG_REFRESH:
			// The title reads as the user's own when no id was given or the id matches the
			// signed-in account.
			if (userId == 0 || AccountManager.getUserId() == userId) {
				setCenterViewContent(getString(R.string.btn_my_boke));
			} else {
				setCenterViewContent(getString(R.string.ta_boke));
			}
			mListView.onRefreshComplete();
			// Once everything is loaded, only pull-down refresh remains; otherwise pulling up
			// loads the next page.
			if (!hasMore) {
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				mListView.setMode(PullToRefreshBase.Mode.BOTH);
			}
			adapter.setData(albums);
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page-level analytics are started here and ended in onPause.
		MobclickAgent.onPageStart("BokeListActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BokeListActivity");
		MobclickAgent.onPause(this);
	}
}
