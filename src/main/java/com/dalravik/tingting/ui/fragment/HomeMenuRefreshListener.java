/*
 * Pull-to-refresh listener for HomeMenuFragment. Pull-down clears both loading flags, then posts
 * handler messages 3 and 1 in that order, and pull-up posts message 0.
 */
package com.dalravik.tingting.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeMenuRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final HomeMenuFragment fragment;

	HomeMenuRefreshListener(HomeMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Clearing both makes the advert callback wait for the new main load before sending an
		// update.
		fragment.isLoading = false;
		fragment.isAdvertLoading = false;
		fragment.handler.obtainMessage(3).sendToTarget();
		fragment.handler.obtainMessage(1).sendToTarget();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.handler.obtainMessage(0).sendToTarget();
	}
}
