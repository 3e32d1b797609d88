/*
 * Reports the outcome of saving a new audio order. A toast appears only when the reply's data.suss
 * equals 1; other values show nothing here.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.PrivateFmProgramAudioListResponse;
import com.dalravik.tingting.task.PrivateFmProgramAudioListTask;

class ProgramVodSortCallback extends PrivateFmProgramAudioListTask {

	final ProgramByRadioDetailActivity activity;

	ProgramVodSortCallback(ProgramByRadioDetailActivity att, Context context) {
		// Uses the one-argument task constructor, with no showDlg flag.
		super(context);
		this.activity = att;
	}

	@Override
	protected void onSuccess(Object t) {
		PrivateFmProgramAudioListResponse res = (PrivateFmProgramAudioListResponse) t;
		handleSortResponse(res);
	}

	protected void handleSortResponse(PrivateFmProgramAudioListResponse res) {
		if (res.data.suss == 1) {
			activity.showToast(R.string.my_private_radio_vod_dragsort_succ);
		}
	}
}
