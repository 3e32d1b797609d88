/*
 * Handles taps on HomeFragment's horizontal channel strip. The tapped child is selected, the
 * others are deselected, and openChannel receives the tapped child's index. A view outside the
 * strip deselects every tab.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

class HorizontalTabClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	HorizontalTabClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's child index i is passed to openChannel.
		for (int i = 0; i < fragment.mHorizontalViewContent.getChildCount(); i++) {
			View child = fragment.mHorizontalViewContent.getChildAt(i);
			if (child != v) {
				child.setSelected(false);
			} else {
				child.setSelected(true);
				fragment.openChannel(i);
			}
		}
	}
}
