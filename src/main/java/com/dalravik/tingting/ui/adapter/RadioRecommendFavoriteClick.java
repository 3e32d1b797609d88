/*
 * Favourite button for a recommended radio station; the station itself does the work through
 * favoriteOrSubscribe.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RadioInfo;

class RadioRecommendFavoriteClick implements View.OnClickListener {
	final RadioInfo info;
	final int position;
	final RadioRecommendAdapter adapter;

	RadioRecommendFavoriteClick(RadioRecommendAdapter radioRecommendAdapter,
			RadioInfo radioInfo, int position) {
		adapter = radioRecommendAdapter;
		info = radioInfo;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The row position and the adapter's handler go along, so the result can be reported back
		// against this row.
		info.favoriteOrSubscribe(adapter.context, position,
				adapter.handler);
	}
}
