/*
 * Forwards a tap on a comment author's face to the comment adapter's listener with the action key
 * "faceUrl", the row position and the author's user id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.CommentSpeechInfo;

class FaceClickListener implements View.OnClickListener {
    final CommentShowAdapter adapter;
    final int position;
    final CommentSpeechInfo info;

    FaceClickListener(CommentShowAdapter adapter, int position, CommentSpeechInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.listenerMethod(position, "faceUrl", info.getUserid());
    }
}
