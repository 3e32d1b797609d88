package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;

class RecommendLinkListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final RecommendInfo info;

    RecommendLinkListener(HomeOtherAdapter homeotheradapter, RecommendInfo recommendinfo) {
        adapter = homeotheradapter;
        info = recommendinfo;
    }

    @Override
    public void onClick(View view) {
        adapter.handleRecommendClick(info);
    }
}
