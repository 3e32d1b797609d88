/*
 * Reports a tap on a voice message to the adapter's listener as the row position, the "voice" tag
 * and the message id, exactly as the voice button listener does.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.LetterChatMessage;

class GetChatVoiceListener implements View.OnClickListener {
    final GetChatAdapter adapter;
    final int position;
    final LetterChatMessage message;

    GetChatVoiceListener(GetChatAdapter adapter, int position, LetterChatMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.listenerMethod(position, "voice", message.getMessage_id());
    }
}
