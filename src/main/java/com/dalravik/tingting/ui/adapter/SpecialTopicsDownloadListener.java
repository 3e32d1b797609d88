/*
 * Starts an album download for a special topic detail only when its if_can_download equals 1 and
 * the cache does not already hold that item under its owning album. In all other cases the click
 * has no effect.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.response.SpecialTopicsResponse;
import com.dalravik.tingting.util.SocialActions;

class SpecialTopicsDownloadListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;
    final SpecialTopicsResponse.SpecilaTopicsInfoDetail detail;

    SpecialTopicsDownloadListener(SpecialTopicsTwinAdapter adapter, SpecialTopicsResponse.SpecilaTopicsInfoDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        if (1 == detail.if_can_download && !SocialActions.isInCache(detail.belong_album_id, detail.id)) {
            // The item id is turned into a string by concatenation before it reaches setParams.
            new AlbumDownloadTask(adapter.context, adapter.handler).setParams(detail.belong_album_id, detail.id + "");
        }
    }
}
