package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

class LiveItemClickListener implements View.OnClickListener {
    final LiveBaseAdapter adapter;
    final int position;

    LiveItemClickListener(LiveBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message message = adapter.handler.obtainMessage();
        // The adapter's type becomes the message code, so one listener serves every view type.
        // arg1 is the position captured at creation.
        message.what = adapter.type;
        message.arg1 = position;
        adapter.handler.sendMessage(message);
    }
}
