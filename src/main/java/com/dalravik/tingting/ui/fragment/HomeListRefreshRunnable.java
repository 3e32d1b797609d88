package com.dalravik.tingting.ui.fragment;

class HomeListRefreshRunnable implements Runnable {

	final HomeLoadCallback callback;

	HomeListRefreshRunnable(HomeLoadCallback homeLoadCallback) {
		callback = homeLoadCallback;
	}

	@Override
	public void run() {
		// If adverts are still loading, AdvertLoadCallback sends MESSAGE_UPDATE when it sees
		// loadCompleted. This flag must be set so that check passes.
		if (callback.fragment.advertLoaded) {
			callback.fragment.handler.obtainMessage(HomeFragment.MESSAGE_UPDATE)
					.sendToTarget();
		}
		callback.fragment.loadCompleted = true;
		// onRefreshComplete is called without a null check. The post was made only when mListView
		// was non-null.
		callback.fragment.animateRemoveItem(0);
		callback.fragment.mListView.onRefreshComplete();
	}
}
