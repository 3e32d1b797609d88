/*
 * Makes the replied-to user's name inside a comment clickable: the text is drawn in the app's
 * highlight color with no underline, and a tap reaches the comment adapter's listener as
 * "replyUserInfopage" with the reply user's id.
 */
package com.dalravik.tingting.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CommentSpeechInfo;

class ReplyClickSpan extends ClickableSpan {

    final CommentShowAdapter adapter;
    final int position;
    final CommentSpeechInfo info;

    ReplyClickSpan(CommentShowAdapter adapter, int position, CommentSpeechInfo speechInfo) {
        this.adapter = adapter;
        this.position = position;
        info = speechInfo;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Calling super first keeps the default link styling, which the two lines below then
        // override for color and underline.
        super.updateDrawState(paint);
        paint.setColor(adapter.activity.getResources().getColor(R.color.color_1fa7cb));
        paint.setUnderlineText(false);        //去除下划线
    }

    @Override
    public void onClick(View widget) {
        adapter.listener.listenerMethod(position, "replyUserInfopage", info.getReply_userid());

    }
}
