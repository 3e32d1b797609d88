/*
 * Opens the album detail screen for a tapped album row, in the same way as the album item listener
 * but without recording any analytics event.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.AlbumInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

 class ForegroundPageAlbumPlayClickListener implements AdapterView.OnItemClickListener
{
	ForegroundPageAlbumPlayClickListener(ForegroundPageActivity activity)
	{
		this.activity = activity;
	}

	final ForegroundPageActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Assumes the adapter holds AlbumInfo items; any other item type throws
		// ClassCastException.
		AlbumInfo info = (AlbumInfo) parent.getAdapter()
				.getItem(position);
		ActivityLauncher.openAlbumDetailForResult(activity,
				info.getAlbumId(), 5);
	}
}
