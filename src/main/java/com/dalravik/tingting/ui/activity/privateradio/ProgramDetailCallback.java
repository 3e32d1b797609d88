/*
 * Stores the program header data on the detail screen and takes the user's role and status from
 * it. It then always starts loading the first page of audio items.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.response.PrivateFmProgramResponse;
import com.dalravik.tingting.task.PrivateFmProgramTask;

class ProgramDetailCallback extends PrivateFmProgramTask {

	final ProgramByRadioDetailActivity activity;

	ProgramDetailCallback(ProgramByRadioDetailActivity activity, Context context, boolean showDlg) {
		super(context,showDlg);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object t) {
		PrivateFmProgramResponse res = (PrivateFmProgramResponse) t;
		handleProgramResponse(res);
	}

	protected void handleProgramResponse(PrivateFmProgramResponse res) {
		activity.programInfo = res.data;
		if (activity.programInfo != null) {
			// Viewtype 0 marks the header row, which is appended to programList on every reply.
			activity.programInfo.setViewtype(0);
			activity.programList.add(activity.programInfo);
		}
		if (activity.programInfo != null
				&& activity.programInfo.programme != null) {
			activity.userRole = activity.programInfo.programme.verify_status;
			activity.userStatus = activity.programInfo.programme.fm_verify_status;
			activity.updateHeaderView();
		}
		// This runs even when data or programme is null, asking for page 1 with 20 items and false
		// as the last argument.
		activity.requestVodList(activity.radioId, 1, 20, false);
	}
}
