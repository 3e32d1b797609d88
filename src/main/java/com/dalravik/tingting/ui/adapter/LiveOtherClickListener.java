/*
 * Handles a tap on a live program row, sending future programs to reservation handling and all
 * others to info.subscribe. A reservation sends code 19 when the program is already booked and 18
 * when it is not, with info as obj in both cases.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.util.TimeUtils.TimeFormat;

import static com.dalravik.tingting.util.TimeUtils.compareWithNow;
import static com.dalravik.tingting.util.TimeUtils.getNowString;

class LiveOtherClickListener implements View.OnClickListener {
    final LiveOtherAdapter adapter;
    final LiveRecommendInfo info;
    final int position;

    LiveOtherClickListener(LiveOtherAdapter adapter, LiveRecommendInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only a strictly later hour counts as future: with currentHour 10, hours 11 reserves
        // while hours 10 subscribes. A disabled adapter always subscribes.
        if (adapter.enabled && info.hours > adapter.currentHour) {
            if (compareWithNow(info.st, info.et) > 0) {

                int programId = info.program_id;
                Message message = adapter.handler.obtainMessage();

                // The booking lookup keys on today's date in TimeFormat2, then a space, then the
                // start time st.
                String time = getNowString(TimeFormat.TimeFormat2) + " " + info.st;
                if (adapter.isAppointed(info.fm_id, programId, time)) {
                    message.obj = info;
                    message.what = 19;
                } else {
                    message.obj = info;
                    message.what = 18;
                }
                adapter.handler.sendMessage(message);
            } else {
                adapter.showReservationDialog(info.fm_id);
            }
        } else {
            info.subscribe(adapter.context, position, adapter.handler);
        }
    }
}
