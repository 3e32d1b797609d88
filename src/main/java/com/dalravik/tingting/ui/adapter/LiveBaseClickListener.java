package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.util.TimeUtils.TimeFormat;

import static com.dalravik.tingting.util.TimeUtils.compareWithNow;
import static com.dalravik.tingting.util.TimeUtils.getNowString;

/**
 * Click on a live schedule row. Depending on the row's hours against playingHour, it plays
 * live, books a reservation, or plays on demand.
 */
class LiveBaseClickListener implements View.OnClickListener {
    final LiveBaseAdapter adapter;
    final LiveRecommendInfo info;
    final int playingHour;

    LiveBaseClickListener(LiveBaseAdapter adapter, LiveRecommendInfo info, int playingHour) {
        this.adapter = adapter;
        this.info = info;
        this.playingHour = playingHour;
    }

    @Override
    public void onClick(View v) {
        // A disabled adapter, or hours before playingHour, falls through to on-demand playback.
        if (adapter.enabled && info.hours >= playingHour) {
            // When hours equals playingHour, the station is played live.
            if (info.hours == playingHour) {
                PlayOperationHelper.toPlayLive(info.fm_id);
            } else {
                // For later rows, a positive compareWithNow(st, et) books a reservation; otherwise
                // the reservation dialog opens.
                if (compareWithNow(info.st, info.et) > 0) {
                    String time = getNowString(TimeFormat.TimeFormat2) + " " + info.st;
                    // An already appointed row does nothing on click.
                    if (!adapter.isAppointed(info.fm_id, info.program_id, time)) {
                        Message message = adapter.handler.obtainMessage();
                        message.obj = info;
                        message.what = 18;

                        //添加缓存
                        AppointmentInfo appInfo = new AppointmentInfo();
                        appInfo.setFmId(info.fm_id);
                        appInfo.setProgramId(info.program_id);
                        appInfo.setEndTime(info.et);
                        appInfo.setStartData(TimeUtils.getNowString(TimeUtils.TimeFormat.TimeFormat2));
                        adapter.appointments.add(appInfo);

                        // Code 18 asks the handler to reserve this info.
                        adapter.handler.sendMessage(message);
                    }
                } else {
                    adapter.showReservationDialog(info.fm_id);
                }
            }
        } else {
            PlayOperationHelper.toPlayDemand(info.album_type, info.album_id,
                    info.program_id);
        }

    }
}
