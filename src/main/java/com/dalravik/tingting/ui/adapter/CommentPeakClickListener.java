/*
 * Reports a click on a comment row's peak control to the adapter's listener with the row position,
 * the "peak" tag and the comment's type object id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.CommentSpeechInfo;

class CommentPeakClickListener implements View.OnClickListener {
    final CommentShowAdapter adapter;
    final int position;
    final CommentSpeechInfo info;

    CommentPeakClickListener(CommentShowAdapter adapter, int position, CommentSpeechInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // When no listener is set, the click is dropped.
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(position, "peak", info.getType_obj_id());
        }
    }
}
