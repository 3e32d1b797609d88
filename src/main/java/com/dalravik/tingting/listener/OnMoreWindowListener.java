/*
 * Callback that reports the selected position together with its FmMoreWindow.
 */
package com.dalravik.tingting.listener;

import com.dalravik.tingting.ui.activity.play.FmMoreWindow;

public interface OnMoreWindowListener {
	public void onMoreSelected(int pos, FmMoreWindow fmMoreWindow);
}
