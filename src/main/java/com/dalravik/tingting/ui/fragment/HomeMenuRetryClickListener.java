/*
 * Retry button for HomeMenuFragment: it shows the loading tip and hides the empty view, then posts
 * messages 3 and 1 in the same order as pull-down.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

class HomeMenuRetryClickListener implements View.OnClickListener {

	final HomeMenuFragment fragment;

	HomeMenuRetryClickListener(HomeMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mTipLayout.setVisibility(View.VISIBLE);
		fragment.mEmptyDataView.setVisibility(View.GONE);
		fragment.handler.obtainMessage(3).sendToTarget();
		fragment.handler.obtainMessage(1).sendToTarget();
	}
}
