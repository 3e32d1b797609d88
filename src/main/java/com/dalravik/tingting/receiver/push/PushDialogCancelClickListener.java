/*
 * Clears the shared push-dialog-showing flag when the negative button is pressed, so a later push
 * can open a new dialog.
 */
package com.dalravik.tingting.receiver.push;

import android.content.DialogInterface;

import com.dalravik.tingting.ui.activity.base.ActivityStack;

/**
 * 点击取消
 */
final class PushDialogCancelClickListener implements
		DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityStack.getInstance().setPushDialogShowing(false);
	}
}
