/*
 * Forwards a tap on a chat participant's face to the adapter's listener, together with the row
 * position fixed at creation, the action tag "face" and that user's id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.LetterChatUserInfo;

class LetterChatFaceClickListener implements View.OnClickListener {
    final LetterChatAdapter adapter;
    final int position;
    final LetterChatUserInfo info;

    LetterChatFaceClickListener(LetterChatAdapter adapter, int position, LetterChatUserInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.listenerMethod(position, "face", info.userid);
    }
}
