/*
 * Delete button for an on-demand history row; it asks PlayHistoryAdapter to remove the captured
 * position.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PlayHistoryDemandDeleteClick implements View.OnClickListener {
	final int position;
	final PlayHistoryAdapter adapter;

	PlayHistoryDemandDeleteClick(PlayHistoryAdapter playHistoryAdapter, int position) {
		adapter = playHistoryAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteAt(position);
	}
}
