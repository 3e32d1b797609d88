/*
 * Click handler for a comment avatar that reports the tap to the adapter's listener under the key
 * faceUrl, with the commenter's userid.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.GetCommentListResponse;

/**
 * 头像点击监听器
 */
class CommentFaceClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final int position;
    final GetCommentListResponse.CommentInfoN comment;

    CommentFaceClickListener(CommentListAdapter adapter, int position, GetCommentListResponse.CommentInfoN comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener must be set before a tap, as nothing checks it; unlike the other
        // comment keys this passes userid, not comment_id.
        adapter.listener.listenerMethod(position, "faceUrl",comment.userid);
    }
}
