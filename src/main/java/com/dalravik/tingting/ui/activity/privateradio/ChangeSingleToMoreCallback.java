/*
 * Handles the reply to switching a radio in PrivateRadioControlActivity from single to multiple
 * mode. On success it goes straight on to save the rest of the form through activity.updateUserFm.
 * Only resp.data.succ equal to 1 counts as success. On failure, and in each exception hook, the
 * dialog is dismissed. On success the dialog is not dismissed here.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.text.TextUtils;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.ChangeSingleToMoreResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.ChangeSingleToMoreTask;

class ChangeSingleToMoreCallback extends ChangeSingleToMoreTask {

	final PrivateRadioControlActivity activity;
	
	ChangeSingleToMoreCallback(PrivateRadioControlActivity activity, Context ctx, boolean isShowWaiting) {
		super(ctx, isShowWaiting);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object obj) {
		handleChangeSingleResult((ChangeSingleToMoreResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleChangeSingleResult(ChangeSingleToMoreResponse resp) {
		if (resp.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_control_change_succ);
			// The form values are read when the reply arrives, not when the request was sent. An
			// empty name or description is sent as an empty string. A checked openCheckBox maps to
			// 0 and an unchecked one to 1. Category comes from selectedCategory, so it must be
			// non-null here. Id, cover url and tags come from editRadio.user_fm.
			activity.updateUserFm(activity.editRadio.user_fm.user_fm_id
					, TextUtils.isEmpty(activity.nameEdit.getText()) ? "" : activity.nameEdit.getText().toString()
					, activity.selectedCategory.getId()
					, activity.editRadio.user_fm.relative_cover_url
					, activity.openCheckBox.isChecked()? 0 :1
					, TextUtils.isEmpty(activity.descEdit.getText())? "" : activity.descEdit.getText().toString()
					, activity.joinTagIds(activity.editRadio.user_fm.tags_list)); 
		} else {
			activity.showToast(R.string.my_private_radio_control_change_failed);
			activity.dismissDlg();
		}
	}

	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		activity.dismissDlg();
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		activity.dismissDlg();
	}

	@Override
	protected void onDataException(ErrorCodeResp data) {
		super.onDataException(data);
		activity.dismissDlg();
	}

}
