package com.dalravik.tingting.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final HomeFragment fragment;

	HomeRefreshListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Both flags are cleared so MESSAGE_UPDATE waits until the new recommend, home and advert
	 * loads have all finished again.
	 */
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.loadCompleted = false;
		fragment.advertLoaded = false;
		fragment.loadRecommendData();
		fragment.handler.obtainMessage(HomeFragment.MESSAGE_LOAD_NET)
				.sendToTarget();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Pull-up only posts MESSAGE_LOAD_LOCAL. The fragment's handler decides what it does.
		fragment.handler.obtainMessage(HomeFragment.MESSAGE_LOAD_LOCAL)
				.sendToTarget();
	}
}
