/*
 * Click handler that dismisses the owning PopMenuDialog when its view is tapped.
 */
package com.dalravik.tingting.miniplayer;

import android.view.View;

class MenuCloseListener implements View.OnClickListener {
	final PopMenuDialog owner;

	MenuCloseListener(PopMenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
