/*
 * Opens the album detail screen for the tapped row of the album list.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.UserAlbumInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class BokeListItemClickListener implements AdapterView.OnItemClickListener {
    final BokeListActivity activity;

    BokeListItemClickListener(BokeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted down by one before indexing albums, so position 1 reads
        // albums.get(0) and position 0 would give an index of -1.
        int index = position - 1;
        UserAlbumInfo albumInfo = (UserAlbumInfo)this.activity.albums.get(index);
        ActivityLauncher.openAlbumDetail(this.activity, albumInfo.getAlbumId());
    }
}
