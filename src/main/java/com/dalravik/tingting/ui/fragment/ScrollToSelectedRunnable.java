/*
 * Smoothly scrolls the horizontal channel strip to the x offset stored for tabIndex, and skips the
 * scroll when tabPositions is empty.
 */
package com.dalravik.tingting.ui.fragment;

class ScrollToSelectedRunnable implements Runnable {

	final HomeFragment fragment;

	ScrollToSelectedRunnable(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.tabPositions.size() != 0) {
			fragment.mHorizontalScrollView.smoothScrollTo(fragment.tabPositions.get(fragment.tabIndex),
					0);
		}
	}
}
