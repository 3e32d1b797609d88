/*
 * Scroll-to-top button for HomeMenuFragment. The first visible item and the threshold are fixed
 * when the listener is built, so it acts on the scroll position of that moment.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

class ScrollTopClickListener implements View.OnClickListener {
	final HomeMenuFragment fragment;
	final int firstIndex;
	final int threshold;
	final HomeActivity activity;

	ScrollTopClickListener(HomeMenuFragment fragment, int firstVisibleItem,
			int scrollToTopThreshold, HomeActivity mActivity) {
		this.fragment = fragment;
		firstIndex = firstVisibleItem;
		threshold = scrollToTopThreshold;
		activity = mActivity;
	}

	@Override
	public void onClick(View v) {
		// For example, firstIndex 12 with threshold 10 scrolls, firstIndex 8 does not, and a
		// threshold of 0 never scrolls.
		if (firstIndex > threshold && threshold != 0) {
			AccountManager.setScrolledToTop(true);
			fragment.mListView.getRefreshableView()
					.setSelection(0);
			activity.findViewById(R.id.btn_toTop1)
					.setVisibility(View.GONE);
			activity.showToTopButton = false;
		}
	}
}
