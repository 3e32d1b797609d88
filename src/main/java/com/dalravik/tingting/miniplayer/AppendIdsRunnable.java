/*
 * Runs on the worker thread that onFavoriteIdsLoaded starts. It splits the favorite ids into
 * batches and then requests the first batch.
 */
package com.dalravik.tingting.miniplayer;

import java.util.List;

class AppendIdsRunnable implements Runnable {

	final MiniPlayerPopup popup;
	final List ids;
	
	AppendIdsRunnable(final MiniPlayerPopup popup, List ids) {
		this.popup = popup;
		this.ids = ids;
	}
	
	@Override
	public void run() {
		popup.splitIdsIntoBatches(ids);
		popup.loadNextFavoritePage();
	}
}
