/*
 * Handles the server reply to adding an audio item to a private radio. A reply whose data.succ
 * equals 1 shows a success toast and closes the owning list screen. Any other value leaves the
 * screen open with no message.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.AddVodIntoMyRadioResponse;
import com.dalravik.tingting.task.AddVodIntoMyRadioTask;

class AddVodFinishCallback extends AddVodIntoMyRadioTask {

	final PrivateRadioListActivity activity;

	AddVodFinishCallback(PrivateRadioListActivity att, Context context,
			boolean showDlg) {
		super(context,showDlg);
		this.activity = att;
	}

	@Override
	protected void onSuccess(Object t) {
		AddVodIntoMyRadioResponse res = (AddVodIntoMyRadioResponse) t;
		handleAddVodResponse(res);
	}

	protected void handleAddVodResponse(AddVodIntoMyRadioResponse res) {
		if (res.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_detail_add_vod_success);
			activity.finish();
		}
	}
}
