/*
 * Reports a tap on a chat message's resend button to the adapter's listener with the row position,
 * the "fail" tag and the sender's user id. It makes the same call as the other resend listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.LetterChatMessage;

class GetChatResendButtonListener implements View.OnClickListener {
    final GetChatAdapter adapter;
    final int position;
    final LetterChatMessage message;

    GetChatResendButtonListener(GetChatAdapter adapter, int position, LetterChatMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.listenerMethod(position, "fail", message.getSend_userid());
    }
}
