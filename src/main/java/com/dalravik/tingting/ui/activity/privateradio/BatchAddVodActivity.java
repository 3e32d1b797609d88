/*
 * Shows the audios of one source and lets the user check several of them, singly or all at once.
 * handleCreate picks the source from the intent's source type and loads up to 200 items in one
 * request. selectedVods, checkedState and the adapter stay in step through the select-all box and
 * onItemChecked. The add button sends the selected ids as one comma-joined string to
 * PrivateRadioListActivity. This screen closes when that activity returns RESULT_OK.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.MyPrivateRadioVodListRequest;
import com.dalravik.tingting.request.PrivateFmVodRequest;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse.PrivateRadioVod;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.BatchAddVodAdapter;
import com.dalravik.tingting.ui.adapter.BatchAddVodAdapter.ItemCheckListener;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 私人电台批量添加节目
 * 
 */
public class BatchAddVodActivity extends BaseOtherActivity implements
		OnItemClickListener, ItemCheckListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	PullToRefreshListView vodList;
	CheckBox selectAllBox;
	private TextView addToText;
	ListView listView;
	BatchAddVodAdapter adapter;
	ArrayList<PrivateRadioVod> vodItems = new ArrayList<PrivateRadioVod>();
	/**
	 * Kept in selection order, which is the order joinVodIds sends the ids in.
	 */
	ArrayList<PrivateRadioVod> selectedVods = new ArrayList<PrivateRadioVod>();
	/**
	 * Checked flag per vod_id. It is handed to the adapter together with vodItems, so each row's
	 * check box is drawn from it.
	 */
	HashMap<Integer, Boolean> checkedState = new HashMap<Integer, Boolean>();
	private static final int PAGE_SIZE = 200;
	private final int pageStart = 1;
	int currentPage = 1;
	/**
	 * Both ids start at -1; source type 80 uses radioId and 85 uses fmId.
	 */
	private int fmId = -1;
	private int radioId = -1;
	private int sourceType = -1;
	/**
	 * onActivityResult matches the chooser's result on this code.
	 */
	private final int activityRequestCode = 17;
	

	@Override
	public View initContentView() {
		View main = LayoutInflater.from(this).inflate(
				R.layout.activity_batch_add_vod, null);
		vodList = (PullToRefreshListView) main
				.findViewById(R.id.batch_add_vod_listview);
		vodList.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2<ListView>) this);
		listView = vodList.getRefreshableView();
		listView.setOnItemClickListener(this);

		addToText = (TextView) main.findViewById(R.id.batch_add_vod_to);
		addToText.setOnClickListener(this);
		// The count starts at 0 because nothing is selected yet.
		addToText.setText(getString(R.string.batch_add_to_text_value, 0));

		selectAllBox = (CheckBox) main.findViewById(R.id.batch_add_vod_all);
		selectAllBox.setOnClickListener(this);

		return main;
	}

	@Override
	public void handleCreate() {
		// 设置标题
		setCenterViewContent(R.string.my_private_radio_add_title_value);

		sourceType = getIntent().getIntExtra(IntentExtras.EXTRA_SOURCE_TYPE, sourceType);
		// Any other source type closes the screen, as does a missing target id for either known
		// type.
		if (sourceType == 80) {

			radioId = getIntent().getIntExtra(IntentExtras.EXTRA_TARGET_ID, radioId);
			if (radioId == -1) {
				finish();
			} else {
				loadMyVodList(radioId, pageStart, PAGE_SIZE, true);
			}

		} else if (sourceType == 85) {
			fmId = getIntent().getIntExtra(IntentExtras.EXTRA_TARGET_ID, fmId);
			if (fmId == -1) {
				finish();
			} else {
				loadPrivateFmVods(fmId, pageStart, PAGE_SIZE, true);
			}

		} else {

			finish();
			return;

		}

	}

	private void loadPrivateFmVods(int id, int page, int pageSize,
			boolean showLoading) {
		PrivateFmVodRequest request = new PrivateFmVodRequest(id, page,
				pageSize);
		PrivateFmVodCallback callback = new PrivateFmVodCallback(this, this,
				showLoading, request);
		// Pagination is sent to the server as page and pageSize; the callback also receives the
		// request to handle the response.
		callback.execute(request);
	}

	private void loadMyVodList(int radiId, int page, int pageSize,
			boolean showLoading) {
		MyPrivateRadioVodListRequest request = new MyPrivateRadioVodListRequest(
				radiId, page, pageSize);
		MyPrivateRadioVodCallback callback = new MyPrivateRadioVodCallback(
				this, this, showLoading, request);
		callback.execute(request);
	}

	@Override
	protected void onCustomClick(View view) {
		switch (view.getId()) {
		case R.id.batch_add_vod_to: {
			// 未选择节目时提示
			if (selectedVods.size() == 0) {
				showToast(R.string.my_private_radio_add_vod_no_value);
				return;
			}
			// The chosen audios go to a radio picked from my radio list, which adds them to a
			// single-kind radio or opens the programmes of a multi-kind one.
			Intent intent = new Intent(this, PrivateRadioListActivity.class);
			intent.putExtra(IntentExtras.KEY_LIST_TYPE, 69907);
			// The chooser gets all the selected ids as one string, for example "4,9,12".
			intent.putExtra(IntentExtras.KEY_VOD_ID, joinVodIds(selectedVods));
			intent.putExtra(IntentExtras.KEY_SOURCE_TYPE, 1);
			// Started for a result so that onActivityResult can close this screen once the chooser
			// returns RESULT_OK.
			startActivityForResult(intent, activityRequestCode);
		}
			break;
		case R.id.batch_add_vod_all: {
			int size = vodItems.size();

			// A CheckBox has already toggled when its click listener runs, so isChecked gives the
			// new state.
			if (selectAllBox.isChecked()) {
				// Clearing first keeps items picked before select-all from being listed twice.
				selectedVods.clear();
				for (int i = 0; i < size; i++) {
					checkedState.put(vodItems.get(i).vod_id, true);
					selectedVods.add(vodItems.get(i));
				}
				addToText.setText(getString(R.string.batch_add_to_text_value,
						CountFormatter.format(size)));
			} else {
				for (int i = 0; i < size; i++) {
					checkedState.put(vodItems.get(i).vod_id, false);
					// remove matches by equals, and these are the same objects that were added
					// from vodItems.
					selectedVods.remove(vodItems.get(i));
				}
				addToText.setText(getString(R.string.batch_add_to_text_value, 0));
			}
			// The adapter gets the new flags so the visible rows redraw.
			adapter.updateData(vodItems, checkedState);
		}
			break;
		}
	}

	/**
	 * 拼接节目id，用逗号分开
	 */
	private String joinVodIds(ArrayList<PrivateRadioVod> selectedVods) {
		// Ids 4, 9 and 12 give "4,9,12", and a single id gives no comma. The only caller returns
		// early on an empty selection.
		StringBuffer buffer = new StringBuffer();
		int size = selectedVods.size();
		for (int i = 0; i < size; i++) {
			if (i != size - 1) {
				buffer.append(selectedVods.get(i).vod_id + ",");
			} else {
				buffer.append(selectedVods.get(i).vod_id + "");
			}
		}
		return buffer.toString();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onItemChecked(CheckBox selectedBoxl, int column) {
		// Each call replaces the box's click listener with one bound to this column, then sets the
		// button and count from selectedVods as it is at this moment.
		selectedBoxl.setOnClickListener(new VodCheckClickListener(this,
				selectedBoxl, column));

		if (selectedVods.size() > 0) {
			addToText.setBackgroundResource(R.drawable.batch_add_bt);
			addToText.setClickable(true);
			addToText.setFocusable(true);
		} else {
			// With nothing selected the button switches to the other background and stops taking
			// clicks and focus.
			addToText.setBackgroundResource(R.drawable.batch_add_bt_01);
			addToText.setClickable(false);
			addToText.setFocusable(false);
		}
		addToText.setText(getString(R.string.batch_add_to_text_value,
				CountFormatter.format(selectedVods.size())));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// handleCreate admits only 80 and 85, so the else branch pages the FM list.
		if (sourceType == 80) {
			loadMyVodList(radioId, currentPage + 1, PAGE_SIZE, true);
		} else {
			loadPrivateFmVods(fmId, currentPage + 1, PAGE_SIZE, true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case activityRequestCode:
			// Other result codes leave this screen open, with its selection kept.
			if (resultCode == Activity.RESULT_OK) {
				finish();
			}
			break;

		default:
			break;
		}
	}

}
