/*
 * Starts an album download of a search result's item when the result allows downloading and the
 * item is not yet in the local cache; otherwise the click does nothing.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.response.SearchTagInfo;
import com.dalravik.tingting.util.SocialActions;

class SearchTagDownloadListener implements View.OnClickListener {
    final SearchTagAdapter adapter;
    final SearchTagInfo info;

    SearchTagDownloadListener(SearchTagAdapter adapter, SearchTagInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // if_can_download must be exactly 1; any other value, such as 0, blocks the download.
        if (1 == info.if_can_download && !SocialActions.isInCache(info.belong_album_id, info.id)) {
            new AlbumDownloadTask(adapter.context3, adapter.handler).setParams(info.belong_album_id, info.id + "");
        }
    }
}
