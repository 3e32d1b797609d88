package com.dalravik.tingting.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

/**
 * Clickable user name inside a forward entry; opens that user's home page.
 */
class UserLinkSpan extends ClickableSpan {
    final GetUserForwardAdapter adapter;
    final UserInfo info;

    UserLinkSpan(GetUserForwardAdapter getuserforwardadapter, UserInfo userinfo) {
        adapter = getuserforwardadapter;
        info = userinfo;
    }

    @Override
    public void onClick(View view) {
        int i = info.userid;
        ActivityLauncher.openUserForeground(adapter.context, i);
    }

    @Override
    public void updateDrawState(TextPaint textpaint) {
        // super runs first because it applies the link color and underline; the two lines after it
        // override both.
        super.updateDrawState(textpaint);
        textpaint.setColor(adapter.context.getResources().getColor(R.color.color_1fa7cb));
        textpaint.setUnderlineText(false);
    }
}
