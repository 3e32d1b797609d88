/*
 * Opens the detail screen for a tapped entry on the subscribe-add page, taking the entry from the
 * recommend or album list by the current tab and choosing program or album detail by album_type,
 * then logs an album-information event.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.SubscribeAlbumByTypeResponse;
import com.dalravik.tingting.response.SubscribeRecommendResponse;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class SubscribeAddItemClickListener implements AdapterView.OnItemClickListener {
  final SubscribeAddActivity activity;


  SubscribeAddItemClickListener(SubscribeAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A currentTab of 0 reads the recommend list, and any other value reads the album list. Both are
    // indexed by the row id, not the position, so ids must match list indexes.
    if (this.activity.currentTab == 0) {
      SubscribeRecommendResponse.RecommendItem item = (SubscribeRecommendResponse.RecommendItem)this.activity.recommendItems.get((int)id);
      // album_type 1 opens program detail with program_id, and 2 or 3 opens album detail with
      // album_id; any other type opens nothing, though the event below is still logged.
      if (item.album_type == 1) {
        // Request code 9 lets the activity recognise the result when the detail screen returns.
        ActivityLauncher.openProgramDetailForResult(this.activity, item.program_id, 9);
      } else if ((item.album_type == 2) || (item.album_type == 3)) {
        ActivityLauncher.openAlbumDetailForResult(this.activity, item.album_id, 9);
      }
    } else {
      // The same type rules as the recommend branch, applied to the album list of the chosen
      // category.
      SubscribeAlbumByTypeResponse.AlbumList_Type album = (SubscribeAlbumByTypeResponse.AlbumList_Type)this.activity.albumTypes.get((int)id);
      int albumId = album.album_id;
      if (album.album_type == 1) {
        ActivityLauncher.openProgramDetailForResult(this.activity, album.program_id, 9);
      } else if ((album.album_type == 2) || (album.album_type == 3)) {
        ActivityLauncher.openAlbumDetailForResult(this.activity, album.album_id, 9);
      }
    }
    EventTracker.getInstance().trackAlbumInformation(
            this.activity, "subscription");
  }
}
