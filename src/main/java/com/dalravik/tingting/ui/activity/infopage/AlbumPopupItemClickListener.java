/*
 * Closes the album page's popup when any of its items is tapped. The position, view and id are not
 * used.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.View;
import android.widget.AdapterView;

class AlbumPopupItemClickListener implements AdapterView.OnItemClickListener {

	final AlbumDetailActivity activity;
	
	AlbumPopupItemClickListener(AlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.popupWindow.dismiss();
	}

}
