/*
 * Callbacks an activity implements to hear when a popup is shown or dismissed.
 */
package com.dalravik.tingting.miniplayer;

public interface PopupLifecycle {

	void onShow();

	void onDismiss();

}
