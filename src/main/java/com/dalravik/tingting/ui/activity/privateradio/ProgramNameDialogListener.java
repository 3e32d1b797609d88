/*
 * OK-button handler for the new-program name dialog. Empty input only shows a toast and creates
 * nothing. Any other text, whitespace included, goes to createProgram with the screen's radioId
 * and true.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalravik.tingting.R;

class ProgramNameDialogListener implements DialogInterface.OnClickListener {

	final AddProgramActivity activity;
	final EditText editText;

	ProgramNameDialogListener(AddProgramActivity att, EditText et) {
		this.activity = att;
		this.editText = et;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (TextUtils.isEmpty(editText.getText().toString())) {
			activity
					.showToast(R.string.my_private_radio_dialog_no_edit_program_text);
		} else {
			activity.createProgram(activity.radioId, editText.getText()
					.toString(), true);
		}
	}

}
