/*
 * Checks the text typed into a dialog's EditText when a dialog button is clicked: blank input
 * shows a toast, and anything else is submitted as a new program for the activity's current radio.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalravik.tingting.R;

// 编辑对话框的点击：内容为空时提示，否则提交
class PrivateRadioEditDialogClickListener implements DialogInterface.OnClickListener {
    final PrivateRadioDetailActivity activity;
    final EditText editText;

    PrivateRadioEditDialogClickListener(PrivateRadioDetailActivity activity, EditText text) {
        this.activity = activity;
        editText = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only zero-length input is rejected; a string of spaces still goes through.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            activity.showToast(R.string.my_private_radio_dialog_no_edit_program_text);
        } else {
            activity.createProgram(activity.radioId, editText.getText().toString(), true);
        }
    }
}
