/*
 * Click handler that cancels a showing dialog, then opens PrivateRadioListActivity with a list
 * type extra. It does not wait for a result.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioListActivity;
import com.dalravik.tingting.util.IntentExtras;

class PrivateRadioResultListClickListener implements OnClickListener {

	private final PrivateRadioResultActivity activity;
	private final Dialog dialog;

	PrivateRadioResultListClickListener(PrivateRadioResultActivity activity, Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View view) {
		if(dialog!=null&&dialog.isShowing()){
			// Uses cancel rather than dismiss, so the dialog's cancel listener, if one is set,
			// also fires before the dialog is dismissed.
			dialog.cancel();
			Intent intent= new Intent(activity,PrivateRadioListActivity.class);
			intent.putExtra(IntentExtras.KEY_LIST_TYPE, 69908);
			activity.startActivity(intent);
		}
	}
}
