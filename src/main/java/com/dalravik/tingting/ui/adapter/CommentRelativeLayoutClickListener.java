/*
 * Click handler for a comment row's parent layout that reports the key relativeLayout, the
 * position and the comment_id to the adapter's listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.GetCommentListResponse;

/**
 * 主父布局点击监听器
 */
class CommentRelativeLayoutClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final int position;
    final GetCommentListResponse.CommentInfoN comment;

    CommentRelativeLayoutClickListener(CommentListAdapter adapter, int position, GetCommentListResponse.CommentInfoN comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener is used without a null check and must be set before any tap reaches
        // this row.
        adapter.listener.listenerMethod(position, "relativeLayout",comment.comment_id);
    }
}
