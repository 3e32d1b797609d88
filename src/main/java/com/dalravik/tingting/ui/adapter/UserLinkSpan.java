/*
 * Makes a run of text clickable so that it opens the linked user's page, drawing it in a fixed
 * color without the default underline.
 */
package com.dalravik.tingting.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class UserLinkSpan extends ClickableSpan {
    final GetUserForwardAdapter adapter;
    final UserInfo info;

    UserLinkSpan(GetUserForwardAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The user id is read from the info at click time, and the adapter's context is used to
        // start the screen.
        int userId = info.userid;
        ActivityLauncher.openUserForeground(adapter.context, userId);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The superclass call sets the link color and underline first, so these two settings must
        // come after it to take effect.
        super.updateDrawState(paint);
        paint.setColor(adapter.context.getResources().getColor(R.color.color_1fa7cb));
        paint.setUnderlineText(false);
    }
}
