/*
 * Dialog handler that keeps the entered radio name in the list screen's defaultText. An empty
 * field shows a toast and leaves defaultText unchanged, and no request is sent from here.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalravik.tingting.R;

class RadioNameDialogListener implements DialogInterface.OnClickListener {

	final PrivateRadioListActivity activity;
	final EditText editText;

	RadioNameDialogListener(PrivateRadioListActivity att, EditText et) {
		this.activity = att;
		this.editText = et;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (TextUtils.isEmpty(editText.getText().toString())) {
			activity.showToast(R.string.my_private_radio_dialog_no_edit_text);
		} else {
			activity.defaultText = editText.getText().toString();
		}
	}

}
