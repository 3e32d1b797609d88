/*
 * OK handler of the rename dialog. Blank input shows a toast; otherwise the text goes to
 * requestRenameVod with radioId, the current selectedPosition and true.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalravik.tingting.R;

class VodRenameDialogListener implements DialogInterface.OnClickListener {

	final ProgramByRadioDetailActivity activity;
	final EditText editText;

	VodRenameDialogListener(ProgramByRadioDetailActivity activity,EditText text) {
		this.activity = activity;
		this.editText = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Whitespace-only text is not empty to TextUtils.isEmpty, so it is sent as is.
		if(TextUtils.isEmpty(editText.getText().toString())){
			activity.showToast(R.string.my_private_radio_dialog_no_edit_vod_text);
		}else{
			activity.requestRenameVod(activity.radioId, editText.getText().toString(), activity.selectedPosition, true);
		}
		
	}

}
