/*
 * Sends a tapped second-level channel item to the outer adapter's handler, with the adapter's
 * channelStyle as the message code and the item itself as obj, so the code varies with the
 * adapter's style rather than the item.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.response.HomeSecInfo;

class SecondChannelMessageListener implements View.OnClickListener {
    final HomeSecChannelAdapter outerAdapter;
    final HomeSecInfo info;

    SecondChannelMessageListener(HomeSecChannelAdapter outerAdapter, HomeSecInfo info) {
        this.outerAdapter = outerAdapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Message message = outerAdapter.handler.obtainMessage();
        message.what = outerAdapter.channelStyle;
        message.obj = info;
        outerAdapter.handler.sendMessage(message);
    }
}
