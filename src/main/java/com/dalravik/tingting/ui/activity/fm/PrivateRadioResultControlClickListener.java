/*
 * Click handler for a dialog shown over PrivateRadioResultActivity. If the dialog is showing, it
 * is dismissed and PrivateRadioControlActivity is opened for a result with a page mode extra.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioControlActivity;
import com.dalravik.tingting.util.IntentExtras;

class PrivateRadioResultControlClickListener implements OnClickListener {

	private final PrivateRadioResultActivity activity;
	private final Dialog dialog;

	PrivateRadioResultControlClickListener(PrivateRadioResultActivity activity,Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View view) {
		// If the dialog is null or already hidden, the click does nothing, so a second tap after
		// dismissal opens no second screen.
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
			Intent intent= new Intent(activity,PrivateRadioControlActivity.class);
			intent.putExtra(IntentExtras.PAGE_MODE, 82192);
			activity.startActivityForResult(intent, 409);
		}
	}
}
