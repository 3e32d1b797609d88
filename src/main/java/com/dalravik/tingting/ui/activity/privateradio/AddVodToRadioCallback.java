/*
 * Handles the reply to adding an audio item to a private radio. On success it hands a result back
 * to whichever screen started the list screen, then closes the list screen.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.AddVodIntoMyRadioResponse;
import com.dalravik.tingting.task.AddVodIntoMyRadioTask;
import com.dalravik.tingting.ui.activity.my.BatchAddPrivateFMActivity;

class AddVodToRadioCallback extends AddVodIntoMyRadioTask {

	final PrivateRadioListActivity activity;

	AddVodToRadioCallback(PrivateRadioListActivity att,
			Context context, boolean showDlg) {
		super(context,showDlg);
		this.activity = att;
	}

	@Override
	protected void onSuccess(Object t) {
		AddVodIntoMyRadioResponse res = (AddVodIntoMyRadioResponse) t;
		handleAddVodResponse(res);
	}

	protected void handleAddVodResponse(AddVodIntoMyRadioResponse res) {
		// Any succ other than 1 does nothing, so no result is set and the screen stays open.
		if (res.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_detail_add_vod_success);
			Intent data = null;
			// sourceType picks the class named in the result Intent: 1 gives BatchAddVodActivity
			// and any other value gives BatchAddPrivateFMActivity. The Intent is only passed back
			// as result data; it is not started here.
			if (activity.sourceType == 1) {
				data = new Intent(activity, BatchAddVodActivity.class);
			} else {
				data = new Intent(activity, BatchAddPrivateFMActivity.class);
			}
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
