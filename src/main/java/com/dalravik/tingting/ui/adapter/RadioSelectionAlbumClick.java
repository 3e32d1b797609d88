/*
 * Click listener for one recommended album entry; it passes the captured RecommendInfo to the
 * adapter's handleItemClick.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;

class RadioSelectionAlbumClick implements View.OnClickListener {
	final RecommendInfo info;
	final RadioSelectionAdapter adapter;

	RadioSelectionAlbumClick(
			RadioSelectionAdapter radioRecommendRecommendAdapter,
			RecommendInfo recommendInfo) {
		adapter = radioRecommendRecommendAdapter;
		info = recommendInfo;
	}

	@Override
	public void onClick(View v) {
		adapter.handleItemClick(info);
	}
}
