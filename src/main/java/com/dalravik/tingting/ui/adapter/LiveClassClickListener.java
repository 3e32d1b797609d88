/*
 * Reports a tap on a live category to the adapter by passing the category's class_id to
 * notifyLiveActivity, and does nothing else.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.LiveRecommendInfo;

class LiveClassClickListener implements View.OnClickListener {
    final LiveAdapter adapter;
    final LiveRecommendInfo info;

    LiveClassClickListener(LiveAdapter adapter, LiveRecommendInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyLiveActivity(info.class_id);
    }
}
