/*
 * Turns a tap on a recommendation into a message for the outer adapter's handler, choosing by the
 * owning album's belong_album_type. Type 1 sends code 14 with belong_program_id, and 2 or 3 sends
 * code 15 with belong_album_id.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.util.ContentType;

class RecommendInfoClickListener implements View.OnClickListener {
    final HomeOtherAdapter outerAdapter;
    final RecommendInfo info;

    RecommendInfoClickListener(HomeOtherAdapter outerAdapter, RecommendInfo info) {
        this.outerAdapter = outerAdapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // A fresh Message is built here rather than taken from the handler's pool; sendMessage
        // sets its target handler.
        Message message = new Message();
        if (1 == info.belong_album_type) {
            message.what = 14;
            message.arg1 = info.belong_program_id;
        } else {
            // Example: belong_album_type 3 gives what 15 and arg1 = belong_album_id.
            if (2 == info.belong_album_type || 3 == info.belong_album_type) {
                message.what = 15;
                message.arg1 = info.belong_album_id;
            } else {
                if (ContentType.TYPE_VOD == outerAdapter.toContentType(info.type)) {
                    if (1 == info.belong_album_type) {
                        message.what = 14;
                        message.arg1 = info.belong_program_id;
                    } else if (2 == info.belong_album_type || 3 == info.belong_album_type) {
                        message.what = 15;
                        message.arg1 = info.belong_album_id;
                    }
                }
            }
        }
        outerAdapter.handler.sendMessage(message);
    }
}
