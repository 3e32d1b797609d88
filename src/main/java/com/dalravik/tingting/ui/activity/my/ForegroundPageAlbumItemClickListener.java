/*
 * Opens the album detail screen for a tapped row of the foreground page's album list, then records
 * an album-information event with the source tag "personal_page".
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.AlbumInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

 class ForegroundPageAlbumItemClickListener implements AdapterView.OnItemClickListener
{
	ForegroundPageAlbumItemClickListener(ForegroundPageActivity activity)
	{
		this.activity = activity;
	}

	final ForegroundPageActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id)
	{
		// The adapter's item at the tapped position must be an AlbumInfo, or the cast throws
		// ClassCastException.
		AlbumInfo info = (AlbumInfo) parent.getAdapter()
				.getItem(position);
		// Passes 5 as the last argument, the same value the program item listener passes.
		ActivityLauncher.openAlbumDetailForResult(
				activity, info.getAlbumId(), 5);
		EventTracker.getInstance().trackAlbumInformation(activity,
				"personal_page");
	}
}
