package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

/*评论输入框监听器**   */
class TingtingCommentTextWatcher implements TextWatcher {

    final TingtingCommentActivity activity;

    TingtingCommentTextWatcher(final TingtingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * With a reply target set, the text starts with "@", the nickname and a full-width colon.
     * Deleting into that prefix sends MSG_CLEAR_INPUT.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (this.activity.currentComment != null) {
            StringBuilder sb = new StringBuilder().append("@");
            sb.append(this.activity.currentComment.nickname).append("\uff1a");
            // For example, nickname "Ann" gives "@Ann：", length 5, so any text shorter than 5
            // sends the message.
            int at = sb.toString().length();
            if (s.length() < at) {
                this.activity.basicHandler.sendEmptyMessage(this.activity.MSG_CLEAR_INPUT);
            }
        }
    }
}
