/*
 * Forwards the popup window's dismissal to the owning activity when it implements PopupLifecycle;
 * otherwise it does nothing.
 */
package com.dalravik.tingting.miniplayer;

import android.widget.PopupWindow.OnDismissListener;

class DismissListener implements OnDismissListener {
	final BasePopupWindow popup;

	DismissListener(BasePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onDismiss() {
		if (popup.activity instanceof PopupLifecycle) {
			((PopupLifecycle) popup.activity).onDismiss();
		}
	}
}
