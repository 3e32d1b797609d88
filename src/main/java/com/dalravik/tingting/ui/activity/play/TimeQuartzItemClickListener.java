/*
 * Selects a sleep-time row: it stores the row position as the activity's selectedIndex, redraws
 * the list and restarts the countdown.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

class TimeQuartzItemClickListener implements View.OnClickListener {
    final TimeQuartzActivity.SleepTimeAdapter adapter;
    final int position;

    TimeQuartzItemClickListener(TimeQuartzActivity.SleepTimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The index is stored first, so the list refresh and countdown restart both run after the
        // new choice is in place.
        adapter.activity.selectedIndex = position;
        adapter.notifyDataSetChanged();
        adapter.activity.restartCountdown();
    }
}
