/*
 * Starts live playback of the tapped station by its fm_id. List positions are offset by one from
 * radioList, so position 1 maps to index 0. Taps past the end of radioList are ignored.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class RadioSecChannelItemClickListener implements AdapterView.OnItemClickListener {

	final RadioSecChannelFragment fragment;

	RadioSecChannelItemClickListener(RadioSecChannelFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position - 1 >= fragment.radioList.size()) {
			return;
		}
		final RadioInfo radioInfo = fragment.radioList.get(position-1);
		PlayOperationHelper.toPlayLive(radioInfo.fm_id); 
	}

}
