/*
 * Clickable span for the replied-to user's name inside a comment. It draws the text in a fixed
 * colour with no underline, and on tap reports the key replyUserInfopage with the row position and
 * the reply_userid to the adapter's listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.GetCommentListResponse;

class CommentReplyUserSpan extends ClickableSpan {

    final CommentListAdapter adapter;
    final int position;
    final GetCommentListResponse.CommentInfoN comment;

    CommentReplyUserSpan(CommentListAdapter adapter, int position, GetCommentListResponse.CommentInfoN comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base ClickableSpan sets the link colour and an underline; both are overridden on the
        // next two lines, so this call must come first.
        super.updateDrawState(ds);
        // The colour is loaded through the adapter's activity resources each time the span is
        // drawn.
        ds.setColor(adapter.activity.getResources().getColor(R.color.color_1fa7cb));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // adapter.listener must be set before the span is tapped; the id passed is reply_userid,
        // not the commenter's own id.
        adapter.listener.listenerMethod(position, "replyUserInfopage", comment.reply_userid);
    }
}
