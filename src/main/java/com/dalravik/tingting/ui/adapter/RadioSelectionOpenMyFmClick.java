/*
 * Click listener that opens MyFmActivity from the selection list, so the host activity can handle
 * its result.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.ui.activity.my.MyFmActivity;

class RadioSelectionOpenMyFmClick implements View.OnClickListener {
	final RadioSelectionAdapter adapter;

	RadioSelectionOpenMyFmClick(
			RadioSelectionAdapter radioRecommendRecommendAdapter) {
		adapter = radioRecommendRecommendAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, MyFmActivity.class);
		// Request code 3 lets the host activity's onActivityResult recognise this reply; the
		// launch uses adapter.activity, not the context.
		adapter.activity.startActivityForResult(intent, 3);
	}
}
