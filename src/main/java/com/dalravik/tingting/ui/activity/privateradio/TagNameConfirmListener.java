/*
 * Confirm handler for the new tag name dialog. An empty entry only shows a toast. Otherwise the
 * text is stored and a style is created from it.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalravik.tingting.R;

class TagNameConfirmListener implements DialogInterface.OnClickListener {
	private final EditText text;
	private final StyleSelectManagerActivity activity;
	
	 TagNameConfirmListener(StyleSelectManagerActivity activity, EditText text) {
		this.activity = activity;
		this.text = text;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(TextUtils.isEmpty(this.text.getText().toString())){
			this.activity.showToast(R.string.my_private_radio_dialog_no_tag_name);
		}else{
			// Stored before createStyle runs, because CreateStyleCallback.addStyle reads
			// defaultText to name the new item.
			this.activity.defaultText = this.text.getText().toString();
			this.activity.createStyle(this.activity.defaultText, true);
		}
	}
}
