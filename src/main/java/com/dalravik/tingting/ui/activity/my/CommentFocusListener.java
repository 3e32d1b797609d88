/*
 * When the comment input gains focus and no user is logged in, it opens LoginActivity with
 * forwordPage set to "comment". Losing focus, or gaining it while logged in, does nothing.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.account.AccountManager;

class CommentFocusListener implements View.OnFocusChangeListener {

    final TingtingCommentActivity activity;

    CommentFocusListener(final TingtingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !AccountManager.isLogin()) {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            intent.putExtra("forwordPage", "comment");
            this.activity.startActivity(intent);
        }
    }
}
