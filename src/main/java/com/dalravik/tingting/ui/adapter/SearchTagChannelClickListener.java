/*
 * Opens HomeChannelActivity for a channel tapped in a search tag result and passes its id and
 * name. Unless the result's type is "special", it also adds the sub-channel's id and name as
 * "secondId" and "secondTitle". A sub-channel analytics event is logged after the activity has
 * been started.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.SearchTagInfo;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;

class SearchTagChannelClickListener implements View.OnClickListener {
    final SearchTagAdapter adapter;
    final SecondClass channel;
    final SearchTagInfo searchInfo;
    final SecondClass subChannel;

    SearchTagChannelClickListener(SearchTagAdapter adapter, SecondClass channel, SearchTagInfo searchInfo, SecondClass subChannel) {
        this.adapter = adapter;
        this.channel = channel;
        this.searchInfo = searchInfo;
        this.subChannel = subChannel;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context3, HomeChannelActivity.class);
        intent.putExtra("id", channel.id);
        intent.putExtra("title", channel.name);
        // A "special" result opens only the top channel, even when a sub-channel is present. For
        // other types, a null subChannel also leaves the second extras out.
        if (!searchInfo.type.equals("special")) {
            if (subChannel != null) {
                intent.putExtra("secondId", subChannel.id);
                intent.putExtra("secondTitle", subChannel.name);
            }
        }
        adapter.context3.startActivity(intent);
        EventTracker.getInstance().trackSubChannel(adapter.context3, "channel_NNNN");
    }
}
