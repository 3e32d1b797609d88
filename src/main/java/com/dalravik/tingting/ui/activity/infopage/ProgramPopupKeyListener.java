/*
 * Lets Back close the program page's popup and consumes that key. Other keys return false and pass
 * on.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.KeyEvent;
import android.view.View;

class ProgramPopupKeyListener implements View.OnKeyListener {

	final ProgramDetailActivity activity;
	
	ProgramPopupKeyListener(ProgramDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			activity.popupWindow.dismiss();
			return true;
		}
		return false;
	}

}
