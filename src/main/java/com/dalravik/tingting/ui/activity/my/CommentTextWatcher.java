/*
 * Guards the start of the comment box: whenever the text becomes shorter than atPrefix, the box is
 * reset to atPrefix with the cursor at its end.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
    final CommentTwoActivity activity;

    CommentTextWatcher(CommentTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keep the fixed prefix from being deleted
        if(s.length() < this.activity.atPrefix.length()) {
            this.activity.commentEditText.setText(this.activity.atPrefix);
            this.activity.commentEditText.setSelection(this.activity.atPrefix.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
