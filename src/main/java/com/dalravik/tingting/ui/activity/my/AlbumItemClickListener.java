/*
 * Opens the album detail screen for the tapped row of AlbumListActivity's album list.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumListActivity activity;

    AlbumItemClickListener( final AlbumListActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onItemClick( final AdapterView<?> adapterView,  final View view,  final int position, final long id) {
        // List positions are one ahead of albumList indexes, so a tap at position 3 opens
        // albumList.get(2).
        ActivityLauncher.openAlbumDetail( this.activity, this.activity.albumList.get(position - 1).getAlbumId());
    }
}
