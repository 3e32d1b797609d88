/*
 * Runnable posted after showing; it calls the popup's onAfterShow on the view's queue.
 */
package com.dalravik.tingting.miniplayer;

class ShowTask implements Runnable {
	final BasePopupWindow popup;

	ShowTask(BasePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		this.popup.onAfterShow();
	}
}
