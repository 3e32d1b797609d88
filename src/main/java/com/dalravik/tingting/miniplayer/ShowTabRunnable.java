/*
 * Finishes a tab switch after switchTab's delay. It sets the pull mode, puts the tab's adapter on
 * the list, and fetches data the first time the tab opens.
 */
package com.dalravik.tingting.miniplayer;

class ShowTabRunnable implements Runnable {
	
	final MiniPlayerPopup popup;
	final boolean favorites; 
	
	ShowTabRunnable(final MiniPlayerPopup popup, final boolean favorites) {
		this.popup = popup;
		this.favorites = favorites;
	}
	
	@Override
	public void run() {
		if(favorites) {
			popup.setPullEnabled(popup.favoriteHasMore);
			popup.listView.setAdapter(popup.favoriteAdapter);
			// Favorites start from their ids, while history starts straight at a page. A tab
			// already loaded with no rows shows the empty state again.
			if(!popup.favoriteLoaded)
				popup.favoriteLoader.loadFavoriteIds();
			else if(popup.favoriteItems.size() == 0)
				popup.showEmptyState();
		} else {
			popup.setPullEnabled(popup.historyHasMore);
			popup.listView.setAdapter(popup.historyAdapter);
			if(!popup.historyLoaded)
				popup.loadNextHistoryPage();
			else if(popup.historyItems.size() == 0)
				popup.showEmptyState();
		}
	}
}
