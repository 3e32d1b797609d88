/*
 * Click listener on a second-class tag of a recommended item; it hands the item and both captured
 * class objects to the adapter's openChannel.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.response.SecondClass;

class RadioSelectionSecondClassClick implements View.OnClickListener {
	final SecondClass firstClass;
	final SecondClass secondClass;
	final RecommendInfo info;
	final RadioSelectionAdapter adapter;

	RadioSelectionSecondClassClick(RadioSelectionAdapter radioRecommendRecommendAdapter,
			RecommendInfo recommendInfo, SecondClass secondClass2,
			SecondClass secondClass3) {
		adapter = radioRecommendRecommendAdapter;
		info = recommendInfo;
		// The constructor's third argument becomes firstClass and its fourth becomes secondClass,
		// the order openChannel receives them in.
		firstClass = secondClass2;
		secondClass = secondClass3;
	}

	@Override
	public void onClick(View v) {
		adapter.openChannel(info, firstClass, secondClass);
	}
}
