/*
 * Toggle button for a search result that sends its position and the isSubscribe flag it was built
 * with to favoriteClickListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class SearchResultToggleClick implements View.OnClickListener {
	final boolean flag;
	final int position;
	final SearchResultAdapter adapter;

	SearchResultToggleClick(SearchResultAdapter searchResultAdapter,
			int position, boolean isSubscribe) {
		adapter = searchResultAdapter;
		this.position = position;
		flag = isSubscribe;
	}

	@Override
	public void onClick(View v) {
		adapter.favoriteClickListener.onFavoriteClick(position, flag);
	}
}
