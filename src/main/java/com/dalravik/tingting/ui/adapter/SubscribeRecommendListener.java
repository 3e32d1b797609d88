/*
 * Reports a recommended album's subscribe button to the adapter's listener with code 0, its album
 * id, and "cancel" when the item is already subscribed or "add" otherwise.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SubscribeRecommendResponse;

class SubscribeRecommendListener implements View.OnClickListener {
    final SubscribeRecommendAdapter adapter;
    final SubscribeRecommendResponse.RecommendItem item;

    SubscribeRecommendListener(SubscribeRecommendAdapter adapter, SubscribeRecommendResponse.RecommendItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(0, item.is_subscribe ? "cancel" : "add", item.album_id);
        }
    }
}
