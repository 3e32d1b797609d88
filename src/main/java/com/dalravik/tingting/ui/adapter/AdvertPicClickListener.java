/*
 * Turns a tap on an advert picture into a message for the outer adapter's handler. album_type 1
 * sends code 14 with program_id in arg1, and any other type sends code 15 with album_id.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.response.AdvertResponse;

class AdvertPicClickListener implements View.OnClickListener {
    final HomeOtherAdapter outerAdapter;
    final AdvertResponse.AdvertPic pic;

    AdvertPicClickListener(HomeOtherAdapter outerAdapter, AdvertResponse.AdvertPic pic) {
        this.outerAdapter = outerAdapter;
        this.pic = pic;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        // Example: album_type 2 takes the else branch and gives what 15 and arg1 = album_id.
        if (1 == pic.album_type) {
            message.what = 14;
            message.arg1 = pic.program_id;
        } else {
            message.what = 15;
            message.arg1 = pic.album_id;
        }
        outerAdapter.handler.sendMessage(message);
    }
}
