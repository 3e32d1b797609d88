/*
 * Click listener that starts live playback of a recommended station by passing its fm_id to
 * PlayOperationHelper.toPlayLive.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class RadioRecommendLiveClick implements View.OnClickListener {
	final RadioRecommendAdapter adapter;
	final RadioInfo info;

	RadioRecommendLiveClick(RadioRecommendAdapter radioRecommendAdapter,
			RadioInfo radioInfo) {
		adapter = radioRecommendAdapter;
		info = radioInfo;
	}

	@Override
	public void onClick(View view) {
		PlayOperationHelper.toPlayLive(info.fm_id);
	}
}
