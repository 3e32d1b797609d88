/*
 * Runs after the click delay: it closes the popup when dismissOnClick is set, then passes the view
 * to onDelayedClick.
 */
package com.dalravik.tingting.miniplayer;

import android.view.View;

class DelayedClickTask implements Runnable {
	final BasePopupWindow popup;
	final View view;

	DelayedClickTask(BasePopupWindow popup, View view) {
		this.popup = popup;
		this.view = view;
	}

	@Override
	public void run() {
		if (popup.dismissOnClick) {
			popup.popupWindow.dismiss();
		}
		popup.onDelayedClick(view, popup.popupWindow);
	}
}
