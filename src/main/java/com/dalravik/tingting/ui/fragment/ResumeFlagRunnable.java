/*
 * When run, marks HomeFragment's page as visible, which ScrollToTopClickListener checks before
 * scrolling.
 */
package com.dalravik.tingting.ui.fragment;

class ResumeFlagRunnable implements Runnable {

	final HomeFragment fragment;

	ResumeFlagRunnable(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.pageVisible = true;
	}
	
}
