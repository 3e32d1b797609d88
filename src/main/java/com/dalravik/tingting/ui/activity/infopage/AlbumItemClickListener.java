/*
 * Routes taps on the album detail list. In audio mode a track row starts online playback of that
 * album's track; otherwise a row opens the tapped related album's detail page. Each path that acts
 * logs an analytics event.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.AlbumAudioInfo;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	final AlbumDetailActivity activity;
	
	AlbumItemClickListener(AlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 and 1 are not data rows, and taps before the detail has loaded are dropped.
		// The data index is position-2, so position 4 reads entry 2.
		if(position < 2 || activity.albumDetail == null)
			return;
		if(activity.favoriteType == FavoriteType.FAVORITETYPE_AUDIO.getValue()) {
			// An album_type of 0 leaves the tap without effect.
			if(activity.albumDetail.album_type != 0) {
				String playInfo = "album_" + activity.albumDetail.album_id;
				PlayOperationHelper.toPlayVod(playInfo, ((AlbumAudioInfo) activity.audioList.get(position-2)).vod_id);
				EventTracker.getInstance().trackPlayOnline(activity, "album_information_list");
			}
		} else {
			// The related album's id comes from albumList at position-2, and the page is opened
			// for result with request code 3.
			ActivityLauncher.openAlbumDetailForResult(activity, ((FullAlbumInfo) activity.albumList.get(position-2)).album_id, 3);
			EventTracker.getInstance().trackAlbumInformation(activity, "relevant_album");
		}
	}

}
