package com.dalravik.tingting.mview;

import android.view.View;

/**
 * A tap on the footer loads the next page while loading more is on, as a pull past the threshold does.
 */
class FooterClickListener implements View.OnClickListener {

	final MyXListView listView;

	FooterClickListener(MyXListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		if (listView.pullLoadEnabled) {
			listView.startLoadMore();
		}
	}
}
