/*
 * Runs when the popup dialog closes. It releases both lists, stores the tab in view (-1 for
 * favorites, 0 for history) only when it differs from the stored one, and then tells
 * popupCallback. dismissListener is told only when dataChanged is set.
 */
package com.dalravik.tingting.miniplayer;

import android.content.DialogInterface;

import com.dalravik.tingting.account.AppPrefs;

class MiniPlayerPopupDismissListener implements  DialogInterface.OnDismissListener{

	final MiniPlayerPopup popup;
	
	MiniPlayerPopupDismissListener(final MiniPlayerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		popup.releaseFavorites();
		popup.releaseHistory();
		// savedType stays 0 in this computation, so type is -1 for favorites and 0 for history.
		int savedType = 0, type, lastSelected = AppPrefs.getIntValueOrMinusOne("dmpLeftContent");
		type = popup.showingFavorites ? -1 : savedType;
		if(type != lastSelected) {
			savedType = popup.showingFavorites ? -1 : 0;
			AppPrefs.setIntValueCopy("dmpLeftContent", savedType);
			if(popup.popupCallback != null)
				popup.popupCallback.onChanged();
		}
		if(popup.dismissListener != null && popup.dataChanged)
				popup.dismissListener.onLoad();
	}
}
