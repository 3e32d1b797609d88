/*
 * Opens HomeChannelActivity for a topic's channel, passing only its id as "id" and its name as
 * "title", with no second-level extras. A sub-channel analytics event is logged after the activity
 * has been started.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;

class TopicChannelClickListener implements View.OnClickListener {
    final TopicsAdapter adapter;
    final SecondClass channel;

    TopicChannelClickListener(final TopicsAdapter adapter, final SecondClass channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, HomeChannelActivity.class);
        intent.putExtra("id", channel.id);
        intent.putExtra("title", channel.name);
        adapter.context.startActivity(intent);
        EventTracker.getInstance().trackSubChannel(adapter.context, "channel_NNNN");
    }
}
