/*
 * Posted 80 ms late by the handler's MSG_HIDE_LOADING case, and hides the popup's loading dialog
 * through getPopup.
 */
package com.dalravik.tingting.miniplayer;

class HandlerHideRunnable implements Runnable {
	final MiniPlayerPopup.PopupHandler handler;
	HandlerHideRunnable(MiniPlayerPopup.PopupHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.getPopup().hideLoadingDialog();
	}
}
