/*
 * Switches the live list tab first and then notifies the handler with code 4097, carrying the
 * checked flag boxed as a Boolean in obj, so the tab has already changed when the message is
 * handled.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

class LiveFavoriteClickListener implements View.OnClickListener {
    final LiveAdapter adapter;
    final boolean checked;


    LiveFavoriteClickListener(LiveAdapter adapter, boolean checked) {
        this.adapter = adapter;
        this.checked = checked;
    }

    @Override
    public void onClick(View v) {
        adapter.switchTab(checked);
        Message message = adapter.handler.obtainMessage();
        message.what = 4097;
        message.obj = checked;
        adapter.handler.sendMessage(message);
    }
}
