/*
 * Handles a tap on a row of the album's audio list by playing that audio and recording it as read,
 * both in the activity's in-memory map and in the local cache database.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.SubscribeAudioDataBase;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class AlbumListItemClickListener implements AdapterView.OnItemClickListener {
    final SubscribeAlbumListShowActivity activity;


    AlbumListItemClickListener(SubscribeAlbumListShowActivity activity) {
        this.activity = activity;
    }

    // Plays the clicked audio and marks it as read
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, indexes currentList, so the adapter's ids must equal list
        // indexes.
        SubscribeAudioDataBase audio = this.activity.currentList.getAudios((int) id);
        PlayOperationHelper.toPlayDemand("", audio.getVodId());
        this.activity.subscribedAudioMap.put(audio.getVodId(), 1);
        this.activity.subscribeDataBase.saveSubscribe(this.activity.albumId, audio.getVodId());
        // Redraws the rows so the adapter, which reads subscribedAudioMap, shows the new read
        // state.
        this.activity.mAdapter.notifyDataSetChanged();
        EventTracker.getInstance().trackPlayOnline(this.activity, "subscription");
    }

}
