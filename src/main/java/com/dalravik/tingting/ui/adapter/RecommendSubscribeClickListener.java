/*
 * Handles a tap on a recommendation's subscribe control with the same template and date gate as
 * the play control. Items of templates 5, 6 and 7 that pass the date check go to reservation
 * handling. Everything else calls info.subscribe with the context, the row position and the
 * handler.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.category.CategoryKeys;

import static com.dalravik.tingting.util.TimeUtils.compare;
import static com.dalravik.tingting.util.TimeUtils.getToday;
import static com.dalravik.tingting.util.TimeUtils.isExpired;

class RecommendSubscribeClickListener implements View.OnClickListener {
    final LiveBaseAdapter adapter;
    final RecommendInfo info;
    final int position;

    RecommendSubscribeClickListener(LiveBaseAdapter adapter, RecommendInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Starting compare at 1 sends items with no begin_time straight to subscribe.
        int compare = 1;
        String beginTime = info.begin_time;
        if (beginTime != null) {
            String todayTime = getToday();
            compare = compare(todayTime, beginTime);
        }

        if ((info.tpl == CategoryKeys.typeCode6
                || info.tpl == CategoryKeys.typeCode7
                || info.tpl == CategoryKeys.typeCode5)
                && compare < 0) {
            if (isExpired(info.begin_time)) {
                adapter.showReservationDialog(info.belong_fm_id);
            } else {
                Message message = adapter.handler.obtainMessage();
                // A booked program sends code 19 and an unbooked one sends 18, both carrying info,
                // with begin_time passed as the time to isAppointed.
                if (adapter.isAppointed(info.belong_fm_id, info.belong_program_id, info.begin_time)) {
                    message.obj = info;
                    message.what = 19;
                } else {
                    message.obj = info;
                    message.what = 18;
                }
                adapter.handler.sendMessage(message);
            }
        } else {
            info.subscribe(adapter.context, position, adapter.handler);
        }
    }
}
