package com.dalravik.tingting.ui.fragment;

import android.view.View;

class RetryClickListener implements
		android.view.View.OnClickListener {

	final HomeFragment fragment;

	RetryClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// Shows the loading tip and hides the empty view before reloading categories,
		// recommendations and then MESSAGE_LOAD_NET.
		fragment.mTipLayout
				.setVisibility(View.VISIBLE);
		fragment.mEmptyDataView
				.setVisibility(View.GONE);
		/**
		 * 重新检查频道是否修改，是否需要重新下载
		 */
		fragment.checkCategoryReload();
		fragment.loadRecommendData();
		fragment.handler.obtainMessage(HomeFragment.MESSAGE_LOAD_NET)
				.sendToTarget();
	}
}
