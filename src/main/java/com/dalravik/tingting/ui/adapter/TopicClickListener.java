/*
 * Click handler for a discovery topic that opens the special topic page for the topic's special_id
 * and then records a topics event.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.Topic;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

/**
 * 主题点击
 */

class TopicClickListener implements View.OnClickListener {

    final TopicsAdapter adapter;
    final Topic topic;

    TopicClickListener(TopicsAdapter adapter, Topic topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // The page is opened before the event is tracked, so a failure in tracking does not stop
        // the navigation.
        ActivityLauncher.openSpecialTopic(adapter.context, topic.special_id);
        // The source label discover_topics is fixed here, whichever screen the adapter is shown
        // on.
        EventTracker.getInstance().trackTopics(adapter.context, "discover_topics");
    }
}
