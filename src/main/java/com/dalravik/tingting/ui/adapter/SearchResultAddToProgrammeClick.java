/*
 * Add-to-programme button that makes the same onAddClick call as the add-to-FM button, with the
 * row position and result page.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SearchResultAddToProgrammeClick implements View.OnClickListener {
	final int page;
	final int position;
	final SearchResultAdapter adapter;

	SearchResultAddToProgrammeClick(SearchResultAdapter searchResultAdapter,
			int position, int page) {
		adapter = searchResultAdapter;
		this.position = position;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		adapter.addClickListener.onAddClick(position, page);
	}
}
