/*
 * Opens the channel tapped in a special topic entry. When the entry's genre_id is 0 it opens the
 * FM section by channel id and name; otherwise it opens the home channel screen by id. A
 * sub-channel analytics event follows in both cases.
 */
package com.dalravik.tingting.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.response.SpecialTopicsResponse;
import com.dalravik.tingting.util.SocialActions;

class SpecialTopicsChannelListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;
    final SpecialTopicsResponse.SpecialTopicsInfo info;
    final SecondClass channel;

    SpecialTopicsChannelListener(SpecialTopicsTwinAdapter adapter, SpecialTopicsResponse.SpecialTopicsInfo info, SecondClass channel) {
        this.adapter = adapter;
        this.info = info;
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        if (info.genre_id == 0) {
            SocialActions.openFmBySection(adapter.context, channel.id, channel.name);
        } else {
            // This branch casts the adapter's context to Activity, so that context must be an
            // Activity.
            SocialActions.openHomeChannel((Activity) adapter.context, channel.id);
        }
        EventTracker.getInstance().trackSubChannel(adapter.context, "channel_NNNN");
    }
}
