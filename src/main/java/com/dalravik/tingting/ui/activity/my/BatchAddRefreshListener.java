package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BatchAddRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BatchAddPrivateFMActivity activity;

    BatchAddRefreshListener(final BatchAddPrivateFMActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
    	
    }

    public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // sourceType 1 loads the program audios of programId, while 2 and 3 share the album
        // path. Any other value does nothing. Both paths always ask for page 1.
        switch (this.activity.sourceType) {
            case 1:
                this.activity.loadProgramAudios(this.activity.programId, 1);
                break;
            case 2:
            case 3:
            	this.activity.loadAlbumAudios(this.activity.albumId, 1, true);
                break;
            default: 
                break;
        }
    }
}
