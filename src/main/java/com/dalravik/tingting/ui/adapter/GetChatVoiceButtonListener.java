/*
 * Reports a tap on a voice message's button to the adapter's listener with the row position, the
 * "voice" tag and the message id, so the receiver gets both the row and the message.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.LetterChatMessage;

class GetChatVoiceButtonListener implements View.OnClickListener {
    final GetChatAdapter adapter;
    final int position;
    final LetterChatMessage message;

    GetChatVoiceButtonListener(GetChatAdapter adapter, int position, LetterChatMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.listenerMethod(position, "voice", message.getMessage_id());
    }
}
