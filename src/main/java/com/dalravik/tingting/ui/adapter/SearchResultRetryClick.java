package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SearchResultRetryClick implements View.OnClickListener {
	final SearchResultAdapter adapter;

	SearchResultRetryClick(SearchResultAdapter searchResultAdapter) {
		adapter = searchResultAdapter;
	}

	@Override
	public void onClick(View v) {
		// Forwards to onClearClick. Requires clearClickListener to be set.
		adapter.clearClickListener.onClearClick();
	}
}
