package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.ListView;

class HomeMenuScrollTopListener implements View.OnClickListener {

	final HomeMenuFragment fragment;

	HomeMenuScrollTopListener(HomeMenuFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Jumps to the first row without touching the to-top button or its flags.
	 */
	@Override
	public void onClick(View v) {
		((ListView) fragment.mListView.getRefreshableView())
				.setSelection(0);
	}
}
