/*
 * Clears the shared push-dialog-showing flag when the push dialog is cancelled, so PushNotifier
 * shows the next push as a dialog instead of saving it.
 */
package com.dalravik.tingting.receiver.push;

import android.content.DialogInterface;

import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.util.LogUtil;

/**
 * 点击back键取消
 */
final class PushDialogCancelListener implements DialogInterface.OnCancelListener {

	@Override
	public void onCancel(DialogInterface dialog) {
		LogUtil.debug("PushDialogUtils >>> dialog cancel listener");
		ActivityStack.getInstance().setPushDialogShowing(false);
	}
}
