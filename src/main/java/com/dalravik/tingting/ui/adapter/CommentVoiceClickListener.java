/*
 * Click handler for a voice comment that reports the key voice, the row position and the
 * comment_id to the adapter's listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.GetCommentListResponse;

/**
 * 语音评论点击监听器
 */
class CommentVoiceClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final int position;
    final GetCommentListResponse.CommentInfoN comment;

    CommentVoiceClickListener(CommentListAdapter adapter, int position, GetCommentListResponse.CommentInfoN comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener is used without a null check, so it must be set before the row can be
        // tapped.
        adapter.listener.listenerMethod(position, "voice",comment.comment_id);
    }
}
