/*
 * Starts playback of the tapped guess recommendation. It resets the activity's per-item load and
 * live-time state, hands the item to toPlay with the activity's handler, records a live or online
 * play event, and scrolls the fling view back to page 1.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.playentity.SimilarBaseInfo;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;

class GuessItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final FmPlayerActivity activity;

    GuessItemClickListener(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // These are the same resets TodaySelectItemClickListener makes, so the selection and guess
        // pages reload for the new item.
        PlayerDataCacheManager.getInstance().setIsReload(false);
        activity.liveTimeIndex = -1;
        activity.playDate = null;
        activity.liveTimeReset = false;
        activity.shouldResume = true;
        activity.guessLoaded = false;
        activity.selectionLoaded = false;
        activity.isLoaded = false;
        activity.isPlayerStopped = true;
        // The position indexes guessList directly, so the list order must match the adapter's.
        SimilarBaseInfo info = activity.similarResponse.guessList.get(position);
        info.toPlay(activity, activity.basicHandler);
        // Only the type "fm_live" counts as a live play; any other value is tracked as an online
        // play.
        if (info.type.equals("fm_live"))
        {
            EventTracker.getInstance().trackPlayLive(activity, "guess");
        } else
        {
            EventTracker.getInstance().trackPlayOnline(activity, "guess");
        }
        activity.mFlingViewGroup.smoothScrollTo(1);
    }
}
