/*
 * Posted when loadNextFavoritePage finds no batch left. It ends the pull spinner and turns pull-up
 * loading off.
 */
package com.dalravik.tingting.miniplayer;

class LoadEndRunnable implements Runnable{

	final MiniPlayerPopup popup;
	
	LoadEndRunnable(final MiniPlayerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void run() {
		popup.listView.onRefreshComplete();
		popup.favoriteHasMore = false;
		popup.setPullEnabled(popup.favoriteHasMore);
	}
}
