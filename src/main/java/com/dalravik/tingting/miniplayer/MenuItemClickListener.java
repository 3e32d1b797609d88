/*
 * Handles a tap on a menu row by closing the dialog and notifying the caller's Handler.
 */
package com.dalravik.tingting.miniplayer;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final PopMenuDialog owner;
	final Handler handler;
	final int[] menuIndex;

	MenuItemClickListener(PopMenuDialog owner, Handler handler, int[] menuIndex) {
		this.owner = owner;
		this.handler = handler;
		this.menuIndex = menuIndex;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.dismiss();
		// Position matches because the adapter was built from this same array in the same order,
		// so the handler receives that row's constant.
		handler.sendEmptyMessage(menuIndex[position]);
	}
}
