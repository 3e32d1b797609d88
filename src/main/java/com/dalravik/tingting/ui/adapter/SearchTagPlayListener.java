/*
 * Starts playback or navigation for a search result. A result whose show_times include the current
 * moment plays live by its belong_fm_id. Otherwise the result's type chooses between opening a
 * special topic, playing an album or playing a single episode.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.response.SearchTagInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.TimeUtils;

class SearchTagPlayListener implements View.OnClickListener {
    final SearchTagAdapter adapter;
    final SearchTagInfo info;

    SearchTagPlayListener(SearchTagAdapter adapter, SearchTagInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The live check runs first, so a result that is showing now plays live whatever its type
        // is.
        if (TimeUtils.isShowingNow(info.show_times)) {
            EventTracker.getInstance().trackPlayLive(adapter.context3, "topics");
            PlayOperationHelper.toPlayLive(info.belong_fm_id);

        } else {
            // Types other than "special", "album" and "vod" do nothing. For "special", id must be
            // a numeric string, because Integer.valueOf throws on anything else.
            if (info.type.equals("special")) { //专题
                ActivityLauncher.openSpecialTopic(adapter.context3, Integer.valueOf(info.id));

            } else if (info.type.equals("album")) { //节目
                PlayOperationHelper.toPlayDemand(info.album_type, info.album_id, info.program_id);

            } else if (info.type.equals("vod")) { //单集
                PlayOperationHelper.toPlayVod(info.playlist_id, info.id);
            }
        }
    }
}
