/*
 * Appends a page of audio items to the program detail screen after a load-more request. Each reply
 * also refreshes the total count and the id list, and writes the play-all label if it is still
 * blank. Rows are tagged with viewtype 1 before they are added. The adapter is built on first use,
 * with the activity wired in as each of its listeners. Both success and exception stop the
 * load-more footer and dismiss the dialog.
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
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.request.PrivateFmVodRequest;
import com.dalravik.tingting.response.PrivateFmVodResponse;
import com.dalravik.tingting.task.PrivateFmVodTask;
import com.dalravik.tingting.ui.adapter.ProgramByRadioAudioAdapter;

class VodListAppendCallback extends PrivateFmVodTask {

	final ProgramByRadioDetailActivity activity;
	final PrivateFmVodRequest request;
	final int pageSize;

	VodListAppendCallback(ProgramByRadioDetailActivity activity, Context context, boolean showDlg, int pagesize, PrivateFmVodRequest req) {
		super(context,showDlg);
		this.activity = activity;
		this.pageSize = pagesize;
		this.request = req;
	}

	@Override
	protected void onSuccess(Object t) {
		PrivateFmVodResponse res = (PrivateFmVodResponse) t;
		handleVodAppendResponse(res);
	}

	protected void handleVodAppendResponse(PrivateFmVodResponse res) {
		// needReload is cleared as soon as any reply arrives, before the data is checked.
		activity.needReload = false;
		activity.audioCount = res.data.audio_num;
		// clear() empties the previous id list object before the field is pointed at the reply's
		// ids.
		activity.vodIdList.clear();
		activity.vodIdList = res.data.ids;
		// The label is only written while blank, so later replies do not update the shown count.
		if (TextUtils.isEmpty(activity.countPlayView.getText().toString())) {
			String playAll = activity.getString(
					R.string.common_play_all, res.data.audio_num);
			final SpannableString ss = new SpannableString(playAll);
			final ForegroundColorSpan fcs = new ForegroundColorSpan(
					Color.parseColor("#bdbdbd"));
			// Colour and 12 dp size apply from character index 4 to the end; the first four
			// characters keep the view's own style.
			ss.setSpan(fcs, 4, playAll.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.dip2px(
					activity, 12.0F));
			ss.setSpan(ass, 4, playAll.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.countPlayView.setText(ss);
		}
		int dataCount = res.data.list.size();
		if (dataCount > 0) {
			if (activity.editLayout.getVisibility() == View.GONE) {
				activity.editLayout.setVisibility(View.VISIBLE);
			}
			// Without an adapter, updateFloatingTabState(0) and updateTabState(0) run before the first
			// rows are added.
			if (activity.audioAdapter == null) {
				activity.updateFloatingTabState(0);
				activity.updateTabState(0);
				for (int i = 0; i < dataCount; i++) {
					res.data.list.get(i).setViewtype(1);
				}
				// skip items already present from a partially filled page
				for(int i=activity.vodList.size()%pageSize;i<dataCount;i++){
					activity.vodList.add(res.data.list.get(i));
				}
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
				for (int i = 0; i < dataCount; i++) {
					res.data.list.get(i).setViewtype(1);
				}
				for(int i=activity.vodList.size()%pageSize;i<dataCount;i++){
					activity.vodList.add(res.data.list.get(i));
				}
				activity.audioAdapter.setItems(activity.vodList);
			}
			// nextPage moves only when the page had entries.
			activity.nextPage = request.page + 1;
		} else {
			// An empty page turns off further load-more pulling.
			activity.listView.setPullLoadEnable(false);
		}
		activity.listView.stopLoadMore();
		activity.dismissDlg();
	}

	@Override
	protected void onException(Throwable throwable) {
		activity.listView.stopLoadMore();
		activity.dismissDlg();
	}
}
