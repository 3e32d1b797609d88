/*
 * Reports a resend tap on a chat message to the adapter's listener as the row position, the "fail"
 * tag and the sender's user id, exactly as the resend button listener does.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.LetterChatMessage;

class GetChatResendListener implements View.OnClickListener {
    final GetChatAdapter adapter;
    final int position;
    final LetterChatMessage message;

    GetChatResendListener(GetChatAdapter adapter, int position, LetterChatMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.listenerMethod(position, "fail", message.getSend_userid());
    }
}
