package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.AlbumListResponse;
import com.dalravik.tingting.task.AlbumListTask;

class AlbumListRequestCallback extends AlbumListTask
{
    final AlbumListActivity activity;

    
    AlbumListRequestCallback(AlbumListActivity activity, Context context, boolean showLoading)
    {
        super(context, showLoading);
    	this.activity = activity;
    }

    protected void onSuccess(Object obj)
    {
        handleAlbumList((AlbumListResponse)obj);
    }

    protected void handleAlbumList(AlbumListResponse response)
    {
        // A null response or null data leaves the list as it was. Otherwise page 1 replaces the
        // list and later pages are appended to it, and the page is advanced before MSG_ALBUM_LOADED
        // is sent to basicHandler.
        if (response != null && response.data != null)
        {
            if (activity.pageIndex == 1)
            {
                activity.albumList.clear();
            }
            activity.totalCount = response.data.album_num;
            activity.updateEmptyView();
            activity.albumList.addAll(response.data.album_list);
            activity.advancePage();
            activity.basicHandler.sendEmptyMessage(AlbumListActivity.MSG_ALBUM_LOADED);
        }
    }
}
