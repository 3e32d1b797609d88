/*
 * Positive-button handler of the vod rename dialog in PrivateRadioDetailActivity. It reads the
 * typed text and asks the activity to rename the vod at editPosition in radioId.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalravik.tingting.R;

class ConfirmAddVodClickListener implements DialogInterface.OnClickListener {

	final PrivateRadioDetailActivity activity;
	final EditText editText;
	
	ConfirmAddVodClickListener(PrivateRadioDetailActivity activity, EditText editText) {
		this.activity=activity;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Empty input only shows a toast and sends no request. Input of spaces alone still counts
		// as text, because TextUtils.isEmpty checks only length.
		if (TextUtils.isEmpty(editText.getText().toString())) {
			activity.showToast(R.string.my_private_radio_dialog_no_edit_vod_text);
		} else {
			activity.changeVodName(activity.radioId, editText.getText().toString(), activity.editPosition, true);
		}
	}

}
