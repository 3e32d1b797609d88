/*
 * Bridges the list's pull gestures to paging. Pulling down does nothing, and pulling up loads the
 * next page of the current tab.
 */
package com.dalravik.tingting.miniplayer;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final MiniPlayerPopup popup;
	
	PullRefreshListener(final MiniPlayerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull mode only allows the end gesture, so this is the method that fires.
		if(popup.showingFavorites)
			popup.loadNextFavoritePage();
		else
			popup.loadNextHistoryPage();
	}
}
