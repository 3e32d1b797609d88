package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlbumRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AlbumListActivity activity;

    AlbumRefreshListener(final AlbumListActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // Resets to the first page before reloading. onPullUpToRefresh reloads without the reset, so it continues
        // from the current pageIndex.
        this.activity.pageIndex = 1;
        this.activity.loadAlbums(false);
    }

    public void onPullUpToRefresh( final PullToRefreshBase<ListView> pullToRefreshBase) {
    	 this.activity.loadAlbums(false);
    }
}
