/*
 * Starts playback of a tapped play-history entry in PlayHistoryActivity and records an analytics
 * event with the source "play_history". The entry's item type picks the PlayOperationHelper call:
 * a live FM goes to toPlayLive, a single VOD to toPlayVod, the three album types to toPlayDemand,
 * and today's VOD to toPlayTodayVod. Live plays are tracked with trackPlayLive and the rest with
 * trackPlayOnline.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class PlayHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final PlayHistoryActivity activity;

    PlayHistoryItemClickListener(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While the activity is in edit mode a tap starts nothing.
        if (!activity.editMode) {
            // The item is read through the parent's adapter, so the position maps to the row the
            // list actually shows.
            PlayHistoryBean historyItem = (PlayHistoryBean) parent.getAdapter().getItem(position);

            switch (historyItem.getEHItemType()) {
                case HI_TYPE_NORMAL_FM:
                    PlayOperationHelper.toPlayLive(historyItem.getFm_id());
                    EventTracker.getInstance().trackPlayLive(activity, "play_history");
                    break;
                case HI_TYPE_NORMAL_VOD:
                    // A single VOD needs the frequency, the VOD id and the saved play time so
                    // playback can resume from that point.
                    PlayOperationHelper.toPlayVod(historyItem.getFm_frequency(), historyItem.getVod_id(), Long.valueOf(historyItem.getAlbum_play_time()));
                    EventTracker.getInstance().trackPlayOnline(activity, "play_history");
                    break;
                case HI_TYPE_NORMAL_ALBUM:
                case HI_TYPE_BOKE_ALBUM:
                case HI_TYPE_PROGRAM_ALBUM:
                    // The numeric type value lets one call serve all three album kinds. The album
                    // id fills two of the id parameters.
                    PlayOperationHelper.toPlayDemand(historyItem.getEHItemType().getValue(), historyItem.getAlbum_id(), historyItem.getAlbum_id(), historyItem.getVod_id(), Long.valueOf(historyItem.getAlbum_play_time()));
                    EventTracker.getInstance().trackPlayOnline(activity, "play_history");
                    break;
                case HI_TYPE_VOD_TODAY:
                    // Today's VOD is started from the frequency alone, with no saved play time.
                    PlayOperationHelper.toPlayTodayVod(historyItem.getFm_frequency());
                    EventTracker.getInstance().trackPlayOnline(activity, "play_history");
                default:
                    break;
            }
        }
    }

}
