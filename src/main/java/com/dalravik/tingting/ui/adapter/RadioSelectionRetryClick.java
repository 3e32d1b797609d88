/*
 * Retry button that sends empty message 2 to the selection adapter's handler.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class RadioSelectionRetryClick implements View.OnClickListener {
	final RadioSelectionAdapter adapter;

	RadioSelectionRetryClick(RadioSelectionAdapter radioRecommendRecommendAdapter) {
		adapter = radioRecommendRecommendAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendEmptyMessage(2);
	}
}
