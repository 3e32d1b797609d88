/*
 * Click listener that reports a favourite tap for a fixed row position to the adapter's
 * favoriteListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class FavoriteVodPositionClick implements View.OnClickListener {
	final int position;
	final MyFavoriteVodAdapter adapter;

	FavoriteVodPositionClick(MyFavoriteVodAdapter myFavoriteVodAdapter,
			int position) {
		adapter = myFavoriteVodAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The listener is optional; if none is set, the click does nothing.
		if (adapter.favoriteListener != null) {
			adapter.favoriteListener.onFavoriteClick(position);
		}
	}
}
