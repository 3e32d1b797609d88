/*
 * Opens the detail screen of the program or album that owns a recommended item, chosen from
 * belong_album_type. Program details use belong_program_id and album details use belong_album_id.
 * Each opening is logged with EventTracker, with "home" as the source. Items of other album types
 * are checked again only when the adapter's resolveType maps their type to ContentType.TYPE_VOD.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class RadioSelectionJumpClick implements View.OnClickListener {
	final RecommendInfo info;
	final RadioSelectionAdapter adapter;

	RadioSelectionJumpClick(RadioSelectionAdapter radioRecommendRecommendAdapter,
			RecommendInfo recommendInfo) {
		adapter = radioRecommendRecommendAdapter;
		info = recommendInfo;
	}

	@Override
	public void onClick(View v) {
		// Example: belong_album_type 3 opens the album detail for belong_album_id and tracks an
		// album-information event.
		int type = info.belong_album_type;

		// type 1 opens the owning program, types 2 and 3 the owning album
		if (1 == type) {
			ActivityLauncher.openProgramDetail(adapter.context,
					info.belong_program_id);
			EventTracker.getInstance().trackProgramInformation(adapter.context, "home");
		} else if (2 == type || 3 == type) {
			ActivityLauncher.openAlbumDetail(adapter.context,
					info.belong_album_id);
			EventTracker.getInstance().trackAlbumInformation(adapter.context, "home");
		} else if (ContentType.TYPE_VOD == adapter
				.resolveType(info.type)) {
			type = info.belong_album_type;
			if (1 == type) {
				ActivityLauncher.openProgramDetail(adapter.context,
						info.belong_program_id);
				EventTracker.getInstance().trackProgramInformation(adapter.context, "home");
			} else if (2 == type || 3 == type) {
				ActivityLauncher.openAlbumDetail(adapter.context,
						info.belong_album_id);
				EventTracker.getInstance().trackAlbumInformation(adapter.context, "home");
			}
		}
	}
}
