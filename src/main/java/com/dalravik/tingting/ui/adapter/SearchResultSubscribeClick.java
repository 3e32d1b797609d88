/*
 * Subscribe button for a search result's sub-item; it passes position and page to
 * subItemClickListener.onSubItemClick.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SearchResultSubscribeClick implements View.OnClickListener {
	final int page;
	final int position;
	final SearchResultAdapter adapter;

	SearchResultSubscribeClick(SearchResultAdapter searchResultAdapter,
			int position, int page) {
		adapter = searchResultAdapter;
		this.position = position;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		adapter.subItemClickListener.onSubItemClick(position, page);
	}
}
