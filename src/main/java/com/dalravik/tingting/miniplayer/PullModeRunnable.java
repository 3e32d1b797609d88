package com.dalravik.tingting.miniplayer;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullModeRunnable implements Runnable {
	
	final MiniPlayerPopup popup;
	final boolean show;
	
	PullModeRunnable(final MiniPlayerPopup popup, final boolean show) {
		this.popup = popup;
		this.show = show;
	}
	
	@Override
	public void run() {
		// Pull-up is offered only while more pages remain.
		popup.listView.setMode(show ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
	}
}
