/*
 * Lists the audio items of a program (sourceType 1) or of an album (any other sourceType) with a
 * checkbox on each row, so several items can be added to one target in a single request.
 * handleCreate reads the intent extras, builds the adapter and loads the first page. Selection is
 * held in two structures: selectionState, which is shared with the adapter, and selectedIds. The
 * add button joins the selected ids into one string and passes it to an IntentExtras helper
 * together with basicHandler. processMessage handles the reply, and on success onBackPressed
 * returns the selected ids as the activity result.
 */
package com.dalravik.tingting.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AlbumAudioInfo;
import com.dalravik.tingting.bean.AudioBean;
import com.dalravik.tingting.request.AlbumAudioListRequest;
import com.dalravik.tingting.request.ProgramAudioListRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.privateradio.MyFavoriteVodActivity;
import com.dalravik.tingting.ui.activity.search.SearchHomePageActivity;
import com.dalravik.tingting.ui.adapter.BatchAddPrivateFMAdapter;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

public class BatchAddPrivateFMActivity extends BaseOtherActivity implements
		AdapterView.OnItemClickListener, BatchAddPrivateFMAdapter.ItemCheckListener {

	Context context;
	BatchAddPrivateFMAdapter adapter;
	ArrayList<AlbumAudioInfo> albumInfos;
	/**
	 * listMode is sent as the last argument of every ProgramAudioListRequest built in
	 * loadProgramAudios.
	 */
	@SuppressLint("UseSparseArrays")
	private final int listMode = 1;
	private final int maxSelectCount = 17;
	ArrayList<AudioBean> audioBeans;
	/**
	 * Vod ids the user has chosen, in the order they were added; joinIds sends them in the add
	 * request and onBackPressed returns them as the result.
	 */
	ArrayList<Integer> selectedIds;
	/**
	 * Checked state keyed by vod id, where true means checked; the same map instance is handed to
	 * the adapter through setVodData and setAlbumData.
	 */
	HashMap<Integer, Boolean> selectionState;

	int programId;
	int albumId;
	/**
	 * 1 means the rows are audioBeans from a program; 2 or 3 means the rows are albumInfos from an
	 * album.
	 */
	int sourceType;
	int pageNumber; // 当前显示第几页
	private int pageSize; // 页面大小
	/**
	 * 0 leaves the add button inert; 1 and 2 decide which screen the result intent names in
	 * onBackPressed.
	 */
	private int addType; // 1：添加到我的私人收听
	/**
	 * true sends the selection to addVodsToPrivateRadio, false sends it to addVodsToBoke.
	 */
	private boolean addAsNew;
	private int targetId; // 添加目标的id
	/**
	 * Set only by the success branches of processMessage; onBackPressed returns a result only when
	 * this is true.
	 */
	private boolean addSucceeded; // 是否添加成功

	PullToRefreshListView audioListView;
	TextView addToButton;
	CheckBox selectAllBox;

	public BatchAddPrivateFMActivity() {
		albumInfos = new ArrayList<AlbumAudioInfo>();
		audioBeans = new ArrayList<AudioBean>();
		selectedIds = new ArrayList<Integer>();
		selectionState = new HashMap<Integer, Boolean>();
		pageNumber = 1;
		// Each list request asks for up to 200 items per page.
		pageSize = 200;
		addType = 0;
		addAsNew = true;
		// Stays -1 unless addType is 1 or 2 and the intent carries a target id.
		targetId = -1;
		addSucceeded = false;
	}

	@Override
	protected void onCustomClick(View v) {
		switch (v.getId()) {
		case R.id.batch_add_to: {
			// The empty check is required because joinIds would throw on an empty list.
			if (addType != 0 && !selectedIds.isEmpty()) {
				if (addAsNew) {
					IntentExtras.addVodsToPrivateRadio(this, targetId,
							joinIds(selectedIds), true, basicHandler);
				} else {
					IntentExtras.addVodsToBoke(this, targetId,
							joinIds(selectedIds), true, basicHandler);
				}
			}
			break;
		}
		case R.id.batch_all: {
			// The box has already toggled when this click arrives, so isChecked() gives the new
			// state.
			if (selectAllBox.isChecked()) {
				// Clearing first keeps ids from being duplicated when select-all is applied twice.
				selectedIds.clear();
				switch (sourceType) {
				case 1:
					for (int i = 0; i < audioBeans.size(); i++) {
						selectionState.put(audioBeans.get(i).vod_id, true);
						selectedIds.add(audioBeans.get(i).vod_id);
					}
					adapter.setVodData(audioBeans, selectionState);
					break;
				case 2:
				case 3:
					for (int i = 0; i < albumInfos.size(); i++) {
						selectionState.put(albumInfos.get(i).vod_id, true);
						selectedIds.add(albumInfos.get(i).vod_id);
					}
					adapter.setAlbumData(albumInfos, selectionState);
					break;
				}
			} else {
				switch (sourceType) {
				case 1:
					for (int i = 0; i < audioBeans.size(); i++) {
						selectionState.put(audioBeans.get(i).vod_id, false);
						// Integer.valueOf makes this call remove(Object), which removes the id
						// value; with a bare int it would remove by index.
						selectedIds.remove(Integer.valueOf(audioBeans.get(i).vod_id));
					}
					adapter.setVodData(audioBeans, selectionState);
					break;
				case 2:
				case 3:
					for (int i = 0; i < albumInfos.size(); i++) {
						selectionState.put(albumInfos.get(i).vod_id, false);
						selectedIds.remove(Integer.valueOf(albumInfos.get(i).vod_id));
					}
					adapter.setAlbumData(albumInfos, selectionState);
					break;
				}
			}
			addToButton.setText(getString(R.string.batch_add_to_text_value,
					CountFormatter.formatCount(selectedIds.size())));
			break;
		}
		}
	}

	/**
	 * Appends "id," for each id and then cuts the trailing comma, so [12, 7] becomes "12,7,",
	 * which becomes "12,7". An empty list gives substring(0, -1), which throws.
	 */
	private String joinIds(ArrayList<Integer> ids) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ids.size(); i++) {
			sb.append(String.valueOf(ids.get(i)) + ",");
		}
		return sb.toString().substring(0, sb.length() - 1);
	}

	@Override
	public View initContentView() {
		context = this;
		View view = LayoutInflater.from(context).inflate(
				R.layout.batch_add_private_fm, null);
		audioListView = (PullToRefreshListView) view
				.findViewById(R.id.batch_add_listview);
		audioListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		audioListView.setOnItemClickListener(this);
		addToButton = (TextView) view.findViewById(R.id.batch_add_to);
		addToButton.setOnClickListener(this);
		selectAllBox = (CheckBox) view.findViewById(R.id.batch_all);
		selectAllBox.setOnClickListener(this);
		audioListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		return view;
	}

	@Override
	public void handleCreate() {
		setCenterViewContent(R.string.batch_add);
		setRightTextVisibility(View.GONE);
		programId = getIntent().getIntExtra(IntentExtras.EXTRA_PROGRAM_ID, 0);
		albumId = getIntent().getIntExtra(IntentExtras.EXTRA_ALBUM_ID, 0);
		sourceType = getIntent().getIntExtra(IntentExtras.EXTRA_SOURCE_TYPE, 0);
		{
			// Without the extra, addType stays 0 and adding stays disabled.
			if (getIntent().hasExtra(IntentExtras.EXTRA_ADD_TYPE)) {
				addType = getIntent().getIntExtra(IntentExtras.EXTRA_ADD_TYPE, addType);
			}
			// addAsNew and targetId are read only for add types 1 and 2; otherwise they keep their
			// constructor defaults.
			if (addType == 1 || addType == 2) {
				addAsNew = getIntent().getBooleanExtra(IntentExtras.EXTRA_ADD_AS_NEW,
						addAsNew);
				targetId = getIntent().getIntExtra(IntentExtras.EXTRA_TARGET_ID, targetId);
			}
		}
		// The adapter receives the same list and map instances that onCustomClick later updates.
		adapter = new BatchAddPrivateFMAdapter(context, sourceType);
		if (sourceType == 1) {
			adapter.setVodData(audioBeans, selectionState);
		} else {
			adapter.setAlbumData(albumInfos, selectionState);
		}
		audioListView.setAdapter(adapter);
		adapter.setItemCheckListener(this);
		audioListView.setOnRefreshListener(new BatchAddRefreshListener(this));
		// Both sources start at page 1; the album load also passes refresh = true.
		if (sourceType == 1) {
			loadProgramAudios(programId, 1);
		} else {
			loadAlbumAudios(albumId, 1, true);
		}
	}

	/**
	 * 获取专辑下的声音列表
	 */
	final void loadAlbumAudios(int albumId, int currentPage, boolean refresh) {
		AlbumAudioListRequest request = new AlbumAudioListRequest(albumId,
				currentPage, pageSize);
		new AlbumAudioListRequestCallback(this, this, refresh, request)
				.execute(request);
	}

	final void loadProgramAudios(int programId, int currentPage) {
		ProgramAudioListRequest request = new ProgramAudioListRequest(programId,
				currentPage, pageSize, listMode);
		new ProgramAudioListCallback(this, this, request).execute(request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {

	}

	@Override
	public void onItemChecked(CheckBox checkBox, int position) {
		checkBox.setOnClickListener(new BatchAddCheckListener(this, checkBox,
				position));
		if (selectedIds.size() > 0) {
			addToButton.setBackgroundResource(R.drawable.batch_add_bt);
			addToButton.setClickable(true);
			addToButton.setFocusable(true);
		} else {
			addToButton.setBackgroundResource(R.drawable.batch_add_bt_01);
			addToButton.setClickable(false);
			addToButton.setFocusable(false);
		}
		addToButton.setText(getString(R.string.batch_add_to_text_value,
				CountFormatter.formatCount(selectedIds.size())));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// Any child that returns RESULT_OK also closes this screen.
		case RESULT_OK: {
			finish();
			break;
		}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void processMessage(Message msg) {
		// The first code of each pair reports success and the second reports failure. On success
		// the handler shows a toast, marks addSucceeded and goes back so the result is delivered.
		// super.processMessage runs for every message.
		switch (msg.what) {
		case 285212672: {
			showToast(R.string.my_private_radio_detail_add_vod_success);
			addSucceeded = true;
			onBackPressed();
			break;
		}
		case 285212673: {
			showToast(R.string.my_private_radio_detail_add_vod_failed);
			break;
		}
		case 301989888: {
			showToast(R.string.my_private_radio_detail_add_vod_success);
			addSucceeded = true;
			onBackPressed();
			break;
		}
		case 301989889: {
			showToast(R.string.my_private_radio_detail_add_vod_failed);
			break;
		}
		}
		super.processMessage(msg);
	}

	@Override
	public void onBackPressed() {
		// After a successful add, type 1 returns a copy of selectedIds under "addAlbumlist" in an
		// intent naming MyFavoriteVodActivity, and type 2 returns the same in an intent naming
		// SearchHomePageActivity. In every other case the normal back behaviour runs.
		if (addType == 1) {
			if (addSucceeded) {
				ArrayList<Integer> addAlbumList = new ArrayList<Integer>();
				for (int i = 0; i < selectedIds.size(); i++) {
					addAlbumList.add(selectedIds.get(i));
				}
				Intent intent = new Intent(this, MyFavoriteVodActivity.class);
				intent.putExtra("addAlbumlist", addAlbumList);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				super.onBackPressed();
			}
		} else if (addType == 2) {
			if (addSucceeded) {
				ArrayList<Integer> addAlbumList = new ArrayList<Integer>();
				for (int i = 0; i < selectedIds.size(); i++) {
					addAlbumList.add(selectedIds.get(i));
				}
				Intent intent = new Intent(this,
						SearchHomePageActivity.class);
				intent.putExtra("addAlbumlist", addAlbumList);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}
}
