/*
 * Click handler that reports a peak tap on a comment to the adapter's listener, with the row
 * position and the comment_id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.GetCommentListResponse;

class CommentListPeakClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final int position;
    final GetCommentListResponse.CommentInfoN comment;

    CommentListPeakClickListener(CommentListAdapter adapter, int position, GetCommentListResponse.CommentInfoN comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the tap is dropped; the listener is read at click time, so one set
        // after binding still gets the call.
        if (null != adapter.listener) {
            adapter.listener.listenerMethod(position, "peak", comment.comment_id);
        }
    }
}
