/*
 * Click listener that jumps HomeMenuFragment's list to its first row without animation, through
 * the inner ListView.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

class HomeMenuScrollTopListener implements View.OnClickListener {

	final HomeMenuFragment fragment;

	HomeMenuScrollTopListener(HomeMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mListView.getRefreshableView()
				.setSelection(0);
	}
}
