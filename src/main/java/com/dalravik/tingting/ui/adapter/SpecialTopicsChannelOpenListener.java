/*
 * Starts HomeChannelActivity from a special topic entry. It sends subChannel as the main "id" and
 * "title" and, unless the entry type is "special", sends channel as "secondId" and "secondTitle".
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.response.SpecialTopicsResponse;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;

class SpecialTopicsChannelOpenListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;
    final SpecialTopicsResponse.SpecialTopicsInfo info;
    final SecondClass channel;
    final SecondClass subChannel;

    SpecialTopicsChannelOpenListener(SpecialTopicsTwinAdapter adapter, SpecialTopicsResponse.SpecialTopicsInfo info, SecondClass channel, SecondClass subChannel) {
        this.adapter = adapter;
        this.info = info;
        this.channel = channel;
        this.subChannel = subChannel;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, HomeChannelActivity.class);
        // These roles are the reverse of SearchTagChannelClickListener. Here subChannel fills the
        // main extras and is always read, so it must be non-null, while channel is read only for
        // entries that are not "special".
        if (!info.type.equals("special")) {
            intent.putExtra("secondId", channel.id);
            intent.putExtra("secondTitle", channel.name);
        }
        intent.putExtra("id", subChannel.id);
        intent.putExtra("title", subChannel.name);
        adapter.context.startActivity(intent);
        EventTracker.getInstance().trackSubChannel(adapter.context, "channel_NNNN");
    }
}
