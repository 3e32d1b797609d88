/*
 * Handles the action button on a home recommendation row, choosing between a dislike callback, a
 * download, or a favorite or subscribe based on the adapter's mode and the item's type. The item,
 * its recommend data and the row position are captured at construction, and the position is passed
 * on to the favorite calls.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.response.HomeItemInfo;
import com.dalravik.tingting.util.SocialActions;

class HomeRecommendDownloadListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final HomeItemInfo info;
    final int position;

    HomeRecommendDownloadListener(HomeOtherAdapter adapter, HomeItemInfo info, HomeItemInfo.HomeRecommendData data, int position) {
        this.adapter = adapter;
        this.info = info;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // In unlike mode every item type goes to the child click listener, along with the view's
        // on-screen y coordinate. Without that listener the click does nothing.
        if (adapter.unlikeMode) {
            if (adapter.childClickListener != null) {
                int location[] = new int[2];
                view.getLocationOnScreen(location);
                adapter.childClickListener.onChildClick(adapter.toContentType(info.type), info.id, info, location[1], view);
            }
        } else if (info.type.equals("vod")) {
            // A vod item downloads only when its data allows download (flag 1) and it is not
            // already cached under its album; the id is turned into a string for the task.
            if (1 == data.if_can_download && !SocialActions.isInCache(data.belong_album_id, info.id)) {
                (new AlbumDownloadTask(adapter.context, adapter.handler)).setParams(data.belong_album_id, "" + info.id);
            }
        } else if (!"special".equals(info.type) && !"fm".equals(info.type)) {
            // Other types that are neither special nor fm act only for album types 1 to 3. The
            // data-changed listener hears first, then the item favorites or subscribes.
            if (1 == data.album_type || 2 == data.album_type || 3 == data.album_type) {
                if (adapter.dataChangedListener != null) {
                    adapter.dataChangedListener.onDataChanged(info);
                }
                info.favoriteOrSubscribe(adapter.context, position, adapter.handler);
            }
        } else {
            // Special and fm items are favorited directly, after the data-changed listener is
            // notified.
            if (adapter.dataChangedListener != null) {
                adapter.dataChangedListener.onDataChanged(info);
            }
            info.favorite(adapter.context, position, adapter.handler);
        }
    }

    final HomeItemInfo.HomeRecommendData data;
}
