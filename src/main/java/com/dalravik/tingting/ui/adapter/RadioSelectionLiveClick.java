/*
 * Click listener that starts live playback of a selection-list station by passing its fm_id to
 * PlayOperationHelper.toPlayLive.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class RadioSelectionLiveClick implements View.OnClickListener {
	final RadioSelectionAdapter adapter;
	final RadioInfo info;

	RadioSelectionLiveClick(RadioSelectionAdapter radioRecommendRecommendAdapter,
			RadioInfo radioInfo) {
		adapter = radioRecommendRecommendAdapter;
		info = radioInfo;
	}

	@Override
	public void onClick(View view) {
		PlayOperationHelper.toPlayLive(info.fm_id);
	}
}
