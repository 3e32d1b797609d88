/*
 * Passes adapter change events on to a HorizontalListView. A change sets the view's dataChanged
 * flag while holding the view's lock; an invalidation resets the view instead. Both then redraw
 * and request a new layout.
 */
package com.dalravik.tingting.ui.activity;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {

	final HorizontalListView listView;

	HorizontalListDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		synchronized (listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
