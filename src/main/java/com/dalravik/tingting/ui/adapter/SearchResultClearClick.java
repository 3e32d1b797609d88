/*
 * Clear button for search results; it calls clearClickListener.onClearClick with no arguments.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SearchResultClearClick implements View.OnClickListener {
	final SearchResultAdapter adapter;

	SearchResultClearClick(SearchResultAdapter searchResultAdapter) {
		adapter = searchResultAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.clearClickListener.onClearClick();
	}
}
