/*
 * Help entry click that passes the view tag's text to helpListener, if one is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SearchHelpClick implements View.OnClickListener {
	final SearchHelpAdapter adapter;

	SearchHelpClick(SearchHelpAdapter searchHelpAdapter) {
		adapter = searchHelpAdapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.helpListener != null) {
			// The tag must be non-null, since toString is called on it.
			adapter.helpListener.onHelpSelected(v.getTag().toString());
		}
	}
}
