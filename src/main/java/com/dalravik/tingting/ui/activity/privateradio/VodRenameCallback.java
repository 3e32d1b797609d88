/*
 * Applies a successful audio rename to the detail screen. newName, captured when the task is
 * built, is written into the row at selectedPosition and the adapter is redrawn. Any other succ
 * value shows the failure toast and changes nothing.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.ProgramChangeVodNameResponse;
import com.dalravik.tingting.task.ProgramChangeVodNameTask;

class VodRenameCallback extends ProgramChangeVodNameTask {

	final ProgramByRadioDetailActivity activity;
	final String newName;

	VodRenameCallback(ProgramByRadioDetailActivity activity, Context context, boolean showDlg, String newname) {
		super(context,showDlg);
		this.activity = activity;
		this.newName = newname;
	}

	@Override
	protected void onSuccess(Object t) {
		ProgramChangeVodNameResponse res = (ProgramChangeVodNameResponse) t;
		handleRenameResponse(res);
	}

	protected void handleRenameResponse(ProgramChangeVodNameResponse res) {
		// selectedPosition is read when the response arrives, so it must not change while the
		// request is pending.
		if (res.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_edit_succ);
			// Only the local row is changed; the list is not reloaded.
			activity.vodList
					.get(activity.selectedPosition).audio_name = newName;
			activity.audioAdapter.notifyDataSetChanged();
		} else {
			activity.showToast(R.string.my_private_radio_edit_failed);
		}
	}
}
