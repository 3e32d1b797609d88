/*
 * Passes a tap on a recommendation card to the adapter's recommendation click handling, giving it
 * the item captured at construction.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;

class RecommendCardListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final RecommendInfo info;

    RecommendCardListener(HomeOtherAdapter adapter, RecommendInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // Same handleRecommendClick call as the tap and link listeners.
        adapter.handleRecommendClick(info);
    }
}
