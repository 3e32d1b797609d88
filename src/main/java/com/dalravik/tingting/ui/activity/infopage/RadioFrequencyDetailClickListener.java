/*
 * Starts live playback of a frequency when a dialog button is pressed. The case is chosen by the
 * `which` value fixed at construction, not by the button passed in. Value 0 plays the frequency
 * alone. Value -1 also passes the position and the activity's currentDay, and records a play
 * event. Both cases then refresh the activity's adapter; any other value does nothing.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.DialogInterface;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class RadioFrequencyDetailClickListener implements DialogInterface.OnClickListener {
    final RadioFrequencyDetailActivity activity;
    final int which;
    final int frequency;
    final int position;

    RadioFrequencyDetailClickListener(RadioFrequencyDetailActivity activity, int which, int frequency, int position) {
        this.activity = activity;
        this.which = which;
        this.frequency = frequency;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        if (which == 0) {
            PlayOperationHelper.toPlayLive(frequency);
            activity.adapter.notifyDataSetChanged();
        } else if (which == -1) {
            PlayOperationHelper.toPlayLive(frequency, position, activity.currentDay);
            EventTracker.getInstance().trackPlayLive(activity, "radio_information_program");
            activity.adapter.notifyDataSetChanged();
        }
    }
}
