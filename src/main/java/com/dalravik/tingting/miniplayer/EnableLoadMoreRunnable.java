/*
 * Posted by splitIdsIntoBatches when the ids need more than one batch. It sets favoriteHasMore and
 * turns on pull-up loading.
 */
package com.dalravik.tingting.miniplayer;

class EnableLoadMoreRunnable implements Runnable {
	
	final MiniPlayerPopup popup;
	
	EnableLoadMoreRunnable(final MiniPlayerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void run() {
		popup.favoriteHasMore = true;
		popup.setPullEnabled(popup.favoriteHasMore);
	}
}
