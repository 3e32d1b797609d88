/*
 * Handles the action button on a recommendation row by item type: a vod item downloads, while
 * other items favorite or subscribe through their own methods, using the row position and the
 * adapter's handler.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.util.SocialActions;

class RecommendDownloadListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final RecommendInfo info;
    final int position;

    RecommendDownloadListener(HomeOtherAdapter adapter, RecommendInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (info.type.equals("vod")) {
            // A download starts only when the item allows it (flag 1) and is not already cached
            // for its album; the id is turned into a string for the task.
            if (1 == info.if_can_download && !SocialActions.isInCache(info.belong_album_id, info.id)) {
                (new AlbumDownloadTask(adapter.context, adapter.handler)).setParams(info.belong_album_id, "" + info.id);
            }
        } else if (!"special".equals(info.type) && !"fm".equals(info.type)) {
            // Items that are neither special nor fm act only for album types 1, 2 or 3; any other
            // album type does nothing.
            if (1 == info.belong_album_type || 2 == info.belong_album_type || 3 == info.belong_album_type) {
                info.favoriteOrSubscribe(adapter.context, position, adapter.handler);
            }
        } else {
            info.favorite(adapter.context, position, adapter.handler);
        }
    }
}
