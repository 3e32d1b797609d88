/*
 * Loads a page of audio items into the program detail screen: page 1 starts over and later pages
 * append. Each reply refreshes the total count and the id list, and fills the play-all label if it
 * is blank. Rows get viewtype 1, and the adapter is created on first use with the activity as
 * every listener. An empty first page hides the edit bar and shows emptyList, which gains an
 * EmptyType entry with viewtype 2 when it is empty. Unlike the append path, page 1 replaces
 * vodList outright and no items are skipped.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.EmptyType;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.request.PrivateFmVodRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PrivateFmVodResponse;
import com.dalravik.tingting.task.PrivateFmVodTask;
import com.dalravik.tingting.ui.adapter.ProgramByRadioAudioAdapter;

class VodListLoadCallback extends PrivateFmVodTask {

	final ProgramByRadioDetailActivity activity;
	final PrivateFmVodRequest request;

	VodListLoadCallback(ProgramByRadioDetailActivity activity, Context context, boolean showDlg, PrivateFmVodRequest req) {
		super(context,showDlg);
		this.activity = activity;
		this.request = req;
	}

	@Override
	protected void onSuccess(Object t) {
		PrivateFmVodResponse res = (PrivateFmVodResponse) t;
		handleVodListResponse(res);
	}

	protected void handleVodListResponse(PrivateFmVodResponse res) {
		// audioCount and vodIdList follow every reply, empty or not.
		activity.audioCount = res.data.audio_num;
		// clear() empties the old ids object before the field takes the reply's list.
		activity.vodIdList.clear();
		activity.vodIdList = res.data.ids;
		// Written only while blank, so the count shown stays at the first value received until the
		// view is cleared.
		if (TextUtils.isEmpty(activity.countPlayView.getText().toString())) {
			String playAll = activity.getString(
					R.string.common_play_all, res.data.audio_num);
			final SpannableString ss = new SpannableString(playAll);
			final ForegroundColorSpan fcs = new ForegroundColorSpan(
					Color.parseColor("#bdbdbd"));
			// Colour and 12 dp size cover character index 4 to the end, leaving the first four
			// characters unstyled.
			ss.setSpan(fcs, 4, playAll.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.dip2px(
					activity, 12.0F));
			ss.setSpan(ass, 4, playAll.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.countPlayView.setText(ss);
		}
		int dataCount = res.data.list.size();
		// The page has entries: the edit bar is shown and rows are placed by one of four branches,
		// keyed on whether an adapter exists and whether this is page 1.
		if (dataCount > 0) {
			if (activity.editLayout.getVisibility() == View.GONE) {
				activity.editLayout.setVisibility(View.VISIBLE);
			}
			if (activity.audioAdapter == null && request.page == 1) {
				// Only the first adapter creation on page 1 calls updateFloatingTabState(0) and
				// updateTabState(0).
				activity.updateFloatingTabState(0);
				activity.updateTabState(0);
				// Page 1 with no adapter: the old list is cleared and vodList becomes the reply's
				// list object itself, tagged viewtype 1.
				activity.vodList.clear();
				for (int i = 0; i < dataCount; i++) {
					res.data.list.get(i).setViewtype(1);
				}
				activity.vodList = res.data.list;
				activity.audioAdapter = new ProgramByRadioAudioAdapter(
						activity, activity.vodList, activity.radioId);
				activity.audioAdapter
						.setTingTingListener((OnTingTingListener) activity);
				activity.audioAdapter
						.setPositionChangeListener((ProgramByRadioAudioAdapter.PositionChangeListener) activity);
				activity.audioAdapter
						.setItemClickListener((ProgramByRadioAudioAdapter.ItemClickListener) activity);
				activity.audioAdapter
						.setEmptyActionListener((ProgramByRadioAudioAdapter.EmptyActionListener) activity);
				activity.listView.setAdapter(activity.audioAdapter);
			} else if (activity.audioAdapter != null && request.page == 1) {
				// Page 1 with an adapter: vodList is swapped for the reply list and handed to
				// setItems, which discards earlier pages.
				activity.vodList.clear();
				for (int i = 0; i < dataCount; i++) {
					res.data.list.get(i).setViewtype(1);
				}
				activity.vodList = res.data.list;
				activity.audioAdapter.setItems(activity.vodList);
			} else if (activity.audioAdapter == null && request.page != 1) {
				for (int i = 0; i < dataCount; i++) {
					res.data.list.get(i).setViewtype(1);
				}
				activity.vodList.addAll(res.data.list);
				activity.audioAdapter = new ProgramByRadioAudioAdapter(
						activity, activity.vodList, activity.radioId);
				activity.audioAdapter
						.setTingTingListener((OnTingTingListener) activity);
				activity.audioAdapter
						.setPositionChangeListener((ProgramByRadioAudioAdapter.PositionChangeListener) activity);
				activity.audioAdapter
						.setItemClickListener((ProgramByRadioAudioAdapter.ItemClickListener) activity);
				activity.audioAdapter
						.setEmptyActionListener((ProgramByRadioAudioAdapter.EmptyActionListener) activity);
				activity.listView.setAdapter(activity.audioAdapter);
			} else if (activity.audioAdapter != null && request.page != 1) {
				for (int i = 0; i < dataCount; i++) {
					res.data.list.get(i).setViewtype(1);
				}
				activity.vodList.addAll(res.data.list);
				if (activity.audioAdapter == null) {
					activity.audioAdapter = new ProgramByRadioAudioAdapter(
							activity, activity.vodList, activity.radioId);
					activity.audioAdapter
							.setTingTingListener((OnTingTingListener) activity);
					activity.audioAdapter
							.setPositionChangeListener((ProgramByRadioAudioAdapter.PositionChangeListener) activity);
					activity.audioAdapter
							.setItemClickListener((ProgramByRadioAudioAdapter.ItemClickListener) activity);
					activity.audioAdapter
							.setEmptyActionListener((ProgramByRadioAudioAdapter.EmptyActionListener) activity);
					activity.listView.setAdapter(activity.audioAdapter);
				} else {
					activity.audioAdapter.setItems(activity.vodList);
				}
			}
			// nextPage becomes the requested page plus one (3 after page 2), and only when rows
			// came back.
			activity.nextPage = request.page + 1;
		} else {
			// Any empty reply turns off load-more and shows the no-content toast; only page 1 also
			// clears the rows.
			activity.listView.setPullLoadEnable(false);
			activity.showToast(R.string.discover_no_fm_value);
			if (request.page == 1) {
				activity.vodList.clear();
				if (activity.editLayout.getVisibility() == View.VISIBLE) {
					activity.editLayout.setVisibility(View.GONE);
				}
				if (activity.audioAdapter != null) {
					// The EmptyType row is added only when emptyList exists and is empty, so
					// repeated empty replies do not stack copies.
					if (activity.emptyList != null && activity.emptyList.size() == 0) {
						EmptyType emptyType = new EmptyType();
						emptyType.setViewtype(2);
						activity.emptyList.add(emptyType);
					}
					activity.audioAdapter.setItems(activity.emptyList);
				} else {
					// Same empty-row setup, but this path creates the adapter over emptyList.
					if (activity.emptyList != null && activity.emptyList.size() == 0) {
						EmptyType emptyType = new EmptyType();
						emptyType.setViewtype(2);
						activity.emptyList.add(emptyType);
					}
					activity.audioAdapter = new ProgramByRadioAudioAdapter(
							activity, activity.emptyList, activity.radioId);
					activity.audioAdapter
							.setTingTingListener((OnTingTingListener) activity);
					activity.audioAdapter
							.setPositionChangeListener((ProgramByRadioAudioAdapter.PositionChangeListener) activity);
					activity.audioAdapter
							.setItemClickListener((ProgramByRadioAudioAdapter.ItemClickListener) activity);
					activity.audioAdapter
							.setEmptyActionListener((ProgramByRadioAudioAdapter.EmptyActionListener) activity);
					activity.listView.setAdapter(activity.audioAdapter);
				}
			}
		}
		// The success path ends with stopLoadMore() and dismissDlg(). The failure handlers below
		// call only stopLoadMore().
		activity.listView.stopLoadMore();
		activity.dismissDlg();
	}

	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		activity.listView.stopLoadMore();
	}

	@Override
	protected void onDataException(ErrorCodeResp errorCodeResp) {
		super.onDataException(errorCodeResp);
		activity.listView.stopLoadMore();
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		activity.listView.stopLoadMore();
	}
}
