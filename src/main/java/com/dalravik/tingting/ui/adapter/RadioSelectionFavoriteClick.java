/*
 * Favourite button for a station in the selection list; it calls the station's
 * favoriteOrSubscribe.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RadioInfo;

class RadioSelectionFavoriteClick implements View.OnClickListener {
	final RadioInfo info;
	final int position;
	final RadioSelectionAdapter adapter;

	RadioSelectionFavoriteClick(RadioSelectionAdapter radioRecommendRecommendAdapter,
			RadioInfo radioInfo, int position) {
		adapter = radioRecommendRecommendAdapter;
		info = radioInfo;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The position and handler are passed so the outcome can update this row.
		info.favoriteOrSubscribe(adapter.context, position,
				adapter.handler);
	}
}
