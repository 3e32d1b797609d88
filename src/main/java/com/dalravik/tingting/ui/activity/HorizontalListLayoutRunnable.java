/*
 * Runnable that asks the HorizontalListView it holds for a new layout pass each time it runs.
 */
package com.dalravik.tingting.ui.activity;

class HorizontalListLayoutRunnable implements Runnable {

	final HorizontalListView listView;

	HorizontalListLayoutRunnable(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}
}
