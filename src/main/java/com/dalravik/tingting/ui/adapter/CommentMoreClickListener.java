/*
 * Click handler for a comment's more button that reports the key more, the row position and the
 * comment_id to the adapter's listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.GetCommentListResponse;

class CommentMoreClickListener implements View.OnClickListener{

    final CommentListAdapter adapter;
    final int position;
    final GetCommentListResponse.CommentInfoN comment;

    CommentMoreClickListener(CommentListAdapter adapter, int position, GetCommentListResponse.CommentInfoN comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // No null check here, so adapter.listener must be set before the row can be tapped.
        adapter.listener.listenerMethod(position, "more",comment.comment_id);
    }
}
