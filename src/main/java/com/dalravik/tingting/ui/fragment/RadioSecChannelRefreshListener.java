/*
 * Handles pull gestures on the station list. Pulling down does nothing. Pulling up requests the
 * next page while currentPage has not passed pendingCount, the total page count stored by
 * PopMusicLoadTask. Clearing firstLoad first means a failure on this later page does not send the
 * first-load error message. When offline, the overlay is shown and message 4 is sent; past the
 * last page, message 1 is sent.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.dalravik.tingting.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RadioSecChannelRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final RadioSecChannelFragment fragment;

	RadioSecChannelRefreshListener(RadioSecChannelFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if ((fragment.currentPage <= fragment.pendingCount)) {
			fragment.firstLoad = false;
			if(fragment.overlayView != null)
				fragment.overlayView.setVisibility(View.GONE);
			if (NetworkUtil.isNetworkAvailable()) {
				fragment.requestPage(false);
			} else {
				fragment.showOverlay();
				fragment.handler.sendEmptyMessage(4);
			}
		} else {
			fragment.handler.sendEmptyMessage(1);
		}
	}

}
