/*
 * Scroll-to-top button for HomeFragment. It acts only while pageVisible is true. It records the
 * scroll in AccountManager, jumps the list to its first row, hides the activity's btn_toTop1 and
 * clears showToTopButton so the flag matches the hidden button.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

class ScrollToTopClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	final HomeActivity activity;

	ScrollToTopClickListener(HomeFragment fragment, HomeActivity mActivity) {
		this.fragment = fragment;
		activity = mActivity;
	}

	@Override
	public void onClick(View v) {
		if (fragment.pageVisible) {
			AccountManager.setScrolledToTop(true);
			fragment.mListView.getRefreshableView()
					.setSelection(0);
			activity.findViewById(R.id.btn_toTop1)
					.setVisibility(View.GONE);
			activity.showToTopButton = false;
		}
	}
}
