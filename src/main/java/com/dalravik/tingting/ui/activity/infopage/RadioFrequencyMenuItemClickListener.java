/*
 * Handles a pick from the radio page's menu. It closes the menu, records the pick as a reversed
 * index and sends the entry's message id to the handler given at construction.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.PopWindowMenu;

import java.util.ArrayList;

class RadioFrequencyMenuItemClickListener implements AdapterView.OnItemClickListener {

	final RadioFrequencyDetailActivity activity;
	final ArrayList items;
	final Handler handler;
	
	RadioFrequencyMenuItemClickListener(RadioFrequencyDetailActivity activity, Handler handler, ArrayList items) {
		this.activity = activity;
		this.handler = handler;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.dismissMenu();
		// selectedIndex becomes 6 minus position for positions 0 to 6, so position 1 gives 5. Any
		// other position keeps the old value.
		if (position == 0) {
			activity.selectedIndex = 6;
		} else if (position == 1) {
			activity.selectedIndex = 5;
		} else if (position == 2) {
			activity.selectedIndex = 4;
		} else if (position == 3) {
			activity.selectedIndex = 3;
		} else if (position == 4) {
			activity.selectedIndex = 2;
		} else if (position == 5) {
			activity.selectedIndex = 1;
		} else if (position == 6) {
			activity.selectedIndex = 0;
		}
		// items must hold PopWindowMenu entries. The picked entry's getSendInfoId becomes the what
		// of an empty message.
		handler.sendEmptyMessage(((PopWindowMenu) items.get(position))
				.getSendInfoId());
	}

}
