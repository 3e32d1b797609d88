/*
 * Posted by splitIdsIntoBatches when all ids fit in one batch. It clears favoriteHasMore and turns
 * off pull-up loading.
 */
package com.dalravik.tingting.miniplayer;

class DisableLoadMoreRunnable implements Runnable {
	
	final MiniPlayerPopup popup;
	
	DisableLoadMoreRunnable(final MiniPlayerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void run() {
		popup.favoriteHasMore = false;
		popup.setPullEnabled(popup.favoriteHasMore);
	}
}
