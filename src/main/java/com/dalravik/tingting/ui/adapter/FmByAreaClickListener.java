/*
 * Opens the content class behind a radio row and records a sub-channel event, choosing which
 * screen to open by the row's is_music flag.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.util.SocialActions;

class FmByAreaClickListener implements View.OnClickListener {
    final FmByAreaAdapter adapter;
    final RadioInfo info;

    FmByAreaClickListener(FmByAreaAdapter adapter, RadioInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // A flag of 1 opens a home channel through the adapter's activity. A flag of 0 opens the
        // section list through its context, with the class name. Any other value opens nothing and
        // tracks nothing.
        if (info.is_music == 1) {
            SocialActions.openHomeChannel(adapter.activity, info.fm_content_class_id);
            EventTracker.getInstance().trackSubChannel(adapter.context, "music_NNNN\uff1b");
        } else if (info.is_music == 0) {
            SocialActions.openFmBySection(adapter.context, info.fm_content_class_id, info.fm_content_class_name);
            EventTracker.getInstance().trackSubChannel(adapter.context, "radio_NNNN");
        }
    }
}
