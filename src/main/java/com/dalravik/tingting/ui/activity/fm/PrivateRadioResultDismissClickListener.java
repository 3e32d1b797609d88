/*
 * Closes the given dialog when clicked, and does nothing if the dialog is null or already hidden.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class PrivateRadioResultDismissClickListener implements OnClickListener {

	private final PrivateRadioResultActivity activity;
	private final Dialog dialog;

	PrivateRadioResultDismissClickListener(PrivateRadioResultActivity activity, Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View view) {
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
	}
}
