/*
 * Forwards a tap on a comment's voice control to the comment adapter's listener with the action
 * key "voice", the row position and the speech id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.CommentSpeechInfo;

class VoiceClickListener implements View.OnClickListener {

    final CommentShowAdapter adapter;
    final int position;
    final CommentSpeechInfo info;

    VoiceClickListener(CommentShowAdapter adapter, int position, CommentSpeechInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {

        adapter.listener.listenerMethod(position, "voice", info.getSpeech_id());
    }
}
