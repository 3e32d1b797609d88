/*
 * Forwards a tap on a comment's "more" control to the comment adapter's listener with the action
 * key "more", the row position and the speech id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.CommentSpeechInfo;

class MoreClickListener implements View.OnClickListener {
    final CommentShowAdapter adapter;
    final int position;
    final CommentSpeechInfo info;

    MoreClickListener(CommentShowAdapter adapter, int position, CommentSpeechInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.listenerMethod(position, "more", info.getSpeech_id());
    }
}
