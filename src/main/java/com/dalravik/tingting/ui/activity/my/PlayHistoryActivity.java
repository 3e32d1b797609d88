/*
 * Shows play history in pages of 50 rows loaded by PlayHistoryPresenter, which receives this
 * activity as its PlayHistoryView. The first onResume calls loadPage. showHistory appends each
 * page to historyList, advances pageIndex after a full page, and otherwise posts MESSAGE_LOAD_END.
 * That message disables pulling, and it shows the empty text if the first page held nothing. The
 * right text toggles edit mode on the adapter and shows or hides the clear button. A confirmed
 * clear ends in onHistoryCleared, which empties the list and leaves edit mode.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.listener.OnRefreshListener;
import com.dalravik.tingting.presenter.PlayHistoryPresenter;
import com.dalravik.tingting.ui.view.PlayHistoryView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.PlayHistoryAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryActivity extends BaseOtherActivity implements OnRefreshListener, PlayHistoryView {
	// 消息索引
	public static final int MESSAGE_REFRESH_COMPLETE = 1;
	public static final int MESSAGE_LOAD_END = 2;

	@Bind(R.id.play_history_listview)
	PullToRefreshListView mHistoryListView;
	private PlayHistoryAdapter adapter;
	@Bind(R.id.play_history_empty)
	TextView mTxtEmptyView; // 空界面
	@Bind(R.id.play_history_clear)
	Button mClearAllBtn; // 清空按钮
	@Bind(R.id.play_history_bottom_line)
	View mClearLine; // 清空按钮下面横线

	/**
	 * The same list instance the adapter was built with, so changing it and then notifying
	 * refreshes the rows.
	 */
	private ArrayList<PlayHistoryBean> historyList = new ArrayList<PlayHistoryBean>();
	boolean editMode = false; // 编辑模式
	private boolean dataLoaded = false; // 标识数据是否已加载
	private int pageSize = 50; // 一次读取一页，每页显示50条
	/**
	 * One-based number of the next page to request; it stays at 1 until a full first page arrives.
	 */
	private int pageIndex = 1;

	PlayHistoryPresenter historyLoader;

	@Override
	protected void onCustomClick(View v) {
		switch (v.getId()) {
		case R.id.play_history_clear: // 清空历史列表
			new CommonDialog.Builder(this).setMessage(R.string.label_delte_all_history_record).setNegativeButton(R.string.cancel, new PlayHistoryDismissClickListener(this))
					.setPositiveButton(R.string.ok, new PlayHistoryClearClickListener(this)).create().show();
			break;
		}
	}

	@Override
	public View initContentView() {
		historyLoader = new PlayHistoryPresenter(this);
		return getContentView(R.layout.activity_play_history);
	}

	private void initListeners() {
		mClearAllBtn.setOnClickListener(this);
		mClearAllBtn.setVisibility(View.GONE); // 默认gone
		mClearLine.setVisibility(View.GONE);

		mHistoryListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mHistoryListView.setOnItemClickListener(new PlayHistoryItemClickListener(this));
		mHistoryListView.setOnRefreshListener(new PlayHistoryRefreshListener(this));
	}

	@Override
	public void handleCreate() {
		initListeners();
		setCenterViewContent(R.string.my_play);
		setRightTextVisibility(View.VISIBLE);
		setRightTextContent(R.string.myfavorite_edit);
		adapter = new PlayHistoryAdapter(this, historyList, this);
		mHistoryListView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Later resumes do not reload, so coming back to this screen keeps the pages already
		// shown.
		if (!dataLoaded) { // 第一次进入才需要执行数据加载
			dataLoaded = true;
			loadPage();
		}
		MobclickAgent.onPageStart("PlayHistoryActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onRightTextClick() {
		super.onRightTextClick();
		if (historyList.size() > 0) {
			// The label and the clear controls are chosen for the state being entered, before
			// editMode flips. With an empty list the tap does nothing.
			setRightTextContent(!editMode ? R.string.edit_finish : R.string.myfavorite_edit);
			updateClearVisibility(!editMode);

			editMode = !editMode; // 这里开始切换编辑模式
			adapter.setEditMode(editMode);
			adapter.notifyDataSetChanged();
		}
	}

	final void loadPage() {
		mTxtEmptyView.setVisibility(View.GONE);
		historyLoader.loadHistoryPage(pageIndex, pageSize);
	}

	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what) {
		case MESSAGE_REFRESH_COMPLETE:
			// 刷新完了
			mHistoryListView.onRefreshComplete();
			break;
		case MESSAGE_LOAD_END:
			// 没有更多了 : disable
			if (pageIndex == 1 && historyList.size() == 0) { // 空界面
				mTxtEmptyView.setVisibility(View.VISIBLE);
				mHistoryListView.setEmptyView(mTxtEmptyView);
			}
			mHistoryListView.setMode(PullToRefreshBase.Mode.DISABLED);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PlayHistoryActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Resets the screen to its empty look and the edit label, without touching historyList or
		// editMode.
		mTxtEmptyView.setVisibility(View.VISIBLE);
		mHistoryListView.setEmptyView(mTxtEmptyView);
		updateClearVisibility(false);
		setRightTextContent(R.string.myfavorite_edit);
	}

	@Override
	public void showHistory(List<PlayHistoryBean> result) {
		if (result == null || result.size() == 0) { // 如果为0，给出空界面显示
			basicHandler.obtainMessage(MESSAGE_LOAD_END).sendToTarget();
			return;
		}
		historyList.addAll(result);
		adapter.notifyDataSetChanged();
		// A page shorter than pageSize is the last one. 50 rows move pageIndex from 1 to 2, while
		// 37 rows end loading with pageIndex unchanged.
		if (result.size() < pageSize) {
			basicHandler.obtainMessage(MESSAGE_LOAD_END).sendToTarget();
		} else {
			pageIndex++;
		}
	}

	public void onItemAction(String actionName, String object) {

	}

	@Override
	public void onHistoryCleared(boolean isClear) {
		// Clearing also leaves edit mode and resets the label. After this, onRightTextClick
		// ignores taps until rows exist again.
		if (isClear) {
			historyList.clear();
			updateClearVisibility(!isClear);
			setRightTextContent(R.string.myfavorite_edit);
			mTxtEmptyView.setVisibility(View.VISIBLE);
			mHistoryListView.setEmptyView(mTxtEmptyView);
			// 非编辑模式
			editMode = false;
			adapter.setEditMode(editMode);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showLoading() {
		// Only the first page uses the progress dialog. Later pages load through the pull footer,
		// which hideLoading ends with MESSAGE_REFRESH_COMPLETE.
		if (pageIndex == 1) {
			showProgressDlg();
		}
	}

	@Override
	public void hideLoading() {
		if (pageIndex == 1) {
			dismissDlg();
		} else {
			basicHandler.obtainMessage(MESSAGE_REFRESH_COMPLETE).sendToTarget();
		}
	}

	private void updateClearVisibility(boolean shouldShow) {
		mClearAllBtn.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
		mClearLine.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
	}
}
