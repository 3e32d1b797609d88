/*
 * Shows update UI in whichever activity is on top of the stack. It can show an
 * exit-while-downloading confirmation, the update dialog, or a long toast with the bundle's value
 * text. Dialog buttons are wired to listener objects that receive this handler and the activity.
 * When no live top activity exists, the dialog messages are dropped.
 */
package com.dalravik.tingting.update;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.response.UpdateVersionResponse;
import com.dalravik.tingting.ui.activity.base.ActivityStack;

import java.io.File;

class UpdateHandler extends Handler {

	public UpdateHandler() {
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case UpdateConstants.MSG_SHOW_EXIT_DIALOG:
			showExitDialog();
			break;
		case UpdateConstants.MSG_SHOW_UPDATE_DIALOG:
			showUpdateDialog(msg.getData());
			break;
		case UpdateConstants.MSG_SHOW_ERROR_TOAST:
			Toast.makeText(TTApplication.getInstance(), msg.getData().getString("value"),
					Toast.LENGTH_LONG).show();
			break;
		}
	}

	private void showExitDialog() {
		final Context context = getTopActivity();
		if (context == null)
			return;
		CommonDialog.Builder builder = new CommonDialog.Builder(context);
		builder.setMessage(R.string.exitappwhendownloading)
				.setLeftButton(R.string.ok, new CancelDownloadListener(this, context))
				.setRightButton(R.string.cancel, null).show();
	}

	/**
	 * 显示更新对话框
	 */
	private void showUpdateDialog(Bundle bundle) {
		final Context context = getTopActivity();
		if (context == null)
			return;
		if (bundle == null)
			return;
		final UpdateVersionResponse.UpdateInfo updateInfo = (UpdateVersionResponse.UpdateInfo) bundle
				.getSerializable("object");
		// The expected file is downloadDir plus prefix plus version plus .apk, the same pattern
		// ApkDownloadTask renames its temp file to, so the confirm button installs it directly
		// once it has been downloaded.
		String path = LogoutHelper.getApkPrefix() + updateInfo.getVersion();
		final File apkFile = new File(UpdateService.downloadDir, path + ".apk");
		LayoutInflater inflate = LayoutInflater.from(context);
		View view = inflate.inflate(R.layout.push_dialog, null);
		TextView pTitle = (TextView) view.findViewById(R.id.p_title);
		TextView pContent = (TextView) view.findViewById(R.id.p_message);
		// A force value of 1 switches the title to the forced text and the left button to exit;
		// setCancelable(false) applies in both cases.
		final boolean forceExit = updateInfo.getForce() == 1;
		pTitle.setText(forceExit ? context
				.getString(R.string.force_download) : context.getString(
				R.string.findnewversion, updateInfo.getVersion()));
		pContent.setText(updateInfo.getIntro());
		CommonDialog.Builder builder = new CommonDialog.Builder(context);
		builder.setView(view)
				.setLeftButton(forceExit ? R.string.exit : R.string.cancel,
						new ForceExitListener(this, forceExit, context))
				.setRightButton(R.string.updating,
						new InstallOrDownloadListener(this, forceExit, apkFile,
								updateInfo, context)).setCancelable(false).show();
	}

	/**
	 * 获取当前顶层Activity
	 */
	private Context getTopActivity() {
		Activity activity = ActivityStack.getInstance().getCurrentActivity();
		// A finishing activity yields null so no dialog is shown on a closing window; a null
		// activity fails instanceof and also yields null.
		return (activity instanceof Activity) && !activity.isFinishing() ? activity
				: null;
	}

}
