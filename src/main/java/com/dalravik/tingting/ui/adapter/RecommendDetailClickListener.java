/*
 * Opens a detail screen for a tapped recommendation. Type "vod" goes to the program detail with id
 * and playlist_id; any other type goes to the album detail, built from the owning album's belong_*
 * fields and the mapped content type.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class RecommendDetailClickListener implements View.OnClickListener {
    final HomeOtherAdapter outerAdapter;
    final RecommendInfo info;

    RecommendDetailClickListener(HomeOtherAdapter outerAdapter, RecommendInfo info) {
        this.outerAdapter = outerAdapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // info.type must be non-null, since equals is called on it.
        if (info.type.equals("vod")) {
            ActivityLauncher.goProgramInfoDetail(outerAdapter.context, info.id, info.playlist_id);
        } else {
            ActivityLauncher.goAlbumDetail(outerAdapter.context, info.belong_album_type, outerAdapter.toContentType(info.type), info.belong_album_id, info.belong_program_id);
        }
    }
}
