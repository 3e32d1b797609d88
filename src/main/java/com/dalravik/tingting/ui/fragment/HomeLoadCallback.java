/*
 * Handles the home-list request for HomeFragment. Every outcome sets canLoadHome back to true, and
 * forceNetRequest becomes true on success and false on any failure. A non-empty list goes to the
 * fragment's HomeSaveTask. An empty list with an empty cache shows the empty view, and any other
 * result posts HomeListRefreshRunnable. On a server or network failure, cached home content stays
 * in place under the tip banner, and without a cache the no-net view is shown.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.HomeResponse;
import com.dalravik.tingting.task.HomeTask;
import com.dalravik.tingting.util.LogUtil;

class HomeLoadCallback extends HomeTask {

	final HomeFragment fragment;

	HomeLoadCallback(HomeFragment fragment, Context context, boolean showFailure,
			boolean ui) {
		super(context, showFailure, ui);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(HomeResponse response) {
		fragment.forceNetRequest = true;
		fragment.canLoadHome = true;
		if (null != fragment.mNoTipLayout) {
			fragment.mNoTipLayout
					.setVisibility(View.GONE);
		}

		if (response != null && response.data != null
				&& response.data.list != null
				&& response.data.list.size() > 0) {
			// HomeSaveTask is an inner class of the fragment, hence fragment.new, and it receives
			// the whole data object.
			fragment.new HomeSaveTask().execute(response.data);
		} else if (fragment.cacheEmpty && response != null
				&& response.data != null
				&& response.data.list != null
				&& response.data.list.size() == 0 ) {
			fragment.showEmptyView();
		} else if (null != fragment.mListView) {
			// Reached for an empty list when cached content exists, or for null data. The runnable
			// then marks loading complete on the list's thread.
			fragment.mListView.post(new HomeListRefreshRunnable(this));
		}
	}

	@Override
	protected void onServerException() {
		fragment.canLoadHome = true;
		fragment.forceNetRequest = false;
		if (null != fragment.mListView) {
			fragment.mListView.onRefreshComplete();
		}
		if (fragment.hasCachedHome) {
			if (fragment.mNoTipLayout != null) {
				fragment.mNoTipLayout
						.setVisibility(View.VISIBLE);
			}
			if (fragment.mTipMessage != null) {
				fragment.mTipMessage
						.setText(R.string.net_error);
			}
			// A server error can be retried from the banner, whereas the no-network branch below
			// sets this to false.
			fragment.networkRetryEnabled = true;
		} else {
			// The argument tells the two callers apart: false here for a server error, true below
			// for no network.
			fragment.showNoNetView(false);
		}
	}

	@Override
	protected void onDataException(ErrorCodeResp errorCodeResp) {
		// The flags are reset here and the pull-to-refresh spinner is completed.
		super.onDataException(errorCodeResp);
		fragment.canLoadHome = true;
		fragment.forceNetRequest = false;
		if (null != fragment.mListView) {
			fragment.mListView.onRefreshComplete();
		}

	}

	@Override
	protected void onNoNetWorkException() {
		fragment.canLoadHome = true;
		fragment.forceNetRequest = false;
		LogUtil.log(
				"HomeMenuFragment ---- onNoNetWorkException -- other");
		if (null != fragment.mListView) {
			fragment.mListView.onRefreshComplete();
		}
		if (fragment.hasCachedHome) {
			if (fragment.mNoTipLayout != null) {
				fragment.mNoTipLayout
						.setVisibility(View.VISIBLE);
			}
			if (fragment.mTipMessage != null) {
				fragment.mTipMessage
						.setText(R.string.top_tip_no_net);
			}
			fragment.networkRetryEnabled = false;
		} else {
			fragment.showNoNetView(true);
		}
	}
}
