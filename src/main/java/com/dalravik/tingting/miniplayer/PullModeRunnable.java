/*
 * Applies the popup's pull mode on the handler thread.
 */
package com.dalravik.tingting.miniplayer;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullModeRunnable implements Runnable {
	
	final MiniPlayerPopup popup;
	final boolean enabled;
	
	PullModeRunnable(final MiniPlayerPopup popup, final boolean enabled) {
		this.popup = popup;
		this.enabled = enabled;
	}
	
	@Override
	public void run() {
		// Enabled allows only pull from the end, which is the load-more gesture; otherwise pulling
		// is off.
		popup.listView.setMode(enabled ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
	}
}
