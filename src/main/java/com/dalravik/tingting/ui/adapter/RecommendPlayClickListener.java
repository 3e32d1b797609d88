/*
 * Decides what a tap on a recommendation's play control does. Items of templates 5, 6 and 7 that
 * pass the date check go to reservation handling, which means either the reservation dialog or a
 * code 18 message for an unbooked program. Everything else plays: live when the item's show times
 * cover now, on demand otherwise.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.category.CategoryKeys;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

import static com.dalravik.tingting.util.TimeUtils.compare;
import static com.dalravik.tingting.util.TimeUtils.getToday;
import static com.dalravik.tingting.util.TimeUtils.isExpired;
import static com.dalravik.tingting.util.TimeUtils.isShowTimeNow;

class RecommendPlayClickListener implements View.OnClickListener {

    final LiveBaseAdapter adapter;
    final RecommendInfo info;

    RecommendPlayClickListener(LiveBaseAdapter adapter, RecommendInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // compare starts at 1, so an item without begin_time never takes the reservation path and
        // falls through to playback.
        int compare = 1;
        String beginTime = info.begin_time;
        if (beginTime != null) {
            String todayTime = getToday();
            compare = compare(todayTime, beginTime);
        }
        // Only templates 5, 6 and 7 with compare(today, begin_time) negative, a begin time of
        // today or later, take the reservation path.
        if ((info.tpl == CategoryKeys.typeCode6
                || info.tpl == CategoryKeys.typeCode7
                || info.tpl == CategoryKeys.typeCode5)
                && compare < 0) {
            // An expired begin time opens the reservation dialog for the owning station. Otherwise
            // code 18 with info as obj is sent only if the program is not booked yet, and a
            // program already booked does nothing.
            if (isExpired(info.begin_time)) {
                adapter.showReservationDialog(info.belong_fm_id);
            } else {
                if (!adapter.isAppointed(info.belong_fm_id, info.belong_program_id, info.begin_time)) {
                    Message message = adapter.handler.obtainMessage();
                    message.obj = info;
                    message.what = 18;
                    adapter.handler.sendMessage(message);
                }
            }
        } else {
            // Live playback uses belong_fm_id, and on-demand playback uses the owning album's
            // type, id and program id.
            if (isShowTimeNow(info.show_times)) {
                PlayOperationHelper.toPlayLive(info.belong_fm_id);
            } else {
                PlayOperationHelper.toPlayDemand(info.belong_album_type, info.belong_album_id,
                        info.belong_program_id);
            }
        }
    }
}
