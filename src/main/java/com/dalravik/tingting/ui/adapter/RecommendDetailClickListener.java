package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;

/**
 * Opens the detail view for the bound RecommendInfo through the owning adapter.
 */
class RecommendDetailClickListener implements View.OnClickListener {
    final HomeOtherAdapter outerAdapter;
    final RecommendInfo info;

    RecommendDetailClickListener(HomeOtherAdapter outerAdapter, RecommendInfo info) {
        this.outerAdapter = outerAdapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        outerAdapter.goAlbumDetail(info.belong_album_type, info.belong_album_id, info.belong_program_id);
    }
}
