/*
 * Passes a favourite tap to the topic's favorite method, with the adapter's context and handler
 * and the row position captured when the listener was created.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.Topic;

class TopicFavoriteListener implements View.OnClickListener {
    final TopicsAdapter adapter;
    final Topic topic;
    final int position;

    TopicFavoriteListener(final TopicsAdapter adapter, final Topic topic, final int position) {
        this.adapter = adapter;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        topic.favorite(adapter.context, position, adapter.handler);
    }
}
