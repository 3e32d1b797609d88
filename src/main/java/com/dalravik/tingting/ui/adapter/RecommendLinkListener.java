/*
 * Passes a link tap on a recommendation to the adapter's recommendation click handling, the same
 * call that the card and tap listeners make.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;

class RecommendLinkListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final RecommendInfo info;

    RecommendLinkListener(HomeOtherAdapter adapter, RecommendInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.handleRecommendClick(info);
    }
}
