/*
 * Click handler for a comment row's parent layout that sends the key relativeLayout with position
 * and comment_id to the adapter's listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.GetCommentListResponse;

/**
 * 主父布局点击监听器
 */
class CommentRelativeLayoutTapListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final int position;
    final GetCommentListResponse.CommentInfoN comment;

    CommentRelativeLayoutTapListener(CommentListAdapter adapter, int position, GetCommentListResponse.CommentInfoN comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The same key as the other parent layout listener is sent, so the receiver cannot tell
        // the two apart; adapter.listener must be set first.
        adapter.listener.listenerMethod(position, "relativeLayout",comment.comment_id);
    }
}
