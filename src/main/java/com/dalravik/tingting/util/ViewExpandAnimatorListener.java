/*
 * When the animation it listens to ends, fixes the view as a FrameLayout child that fills its
 * parent, offset down by the stored top margin, then tells the Handler by message.
 */
package com.dalravik.tingting.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

final class ViewExpandAnimatorListener extends AnimatorListenerAdapter {
    final int topMargin;
    final View view;
    final Handler handler;

    ViewExpandAnimatorListener(int topmargin, View view, Handler handler) {
        topMargin = topmargin;
        this.view = view;
        this.handler = handler;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAnimationEnd(Animator animation) {
        // The new params replace the old ones entirely, so any earlier size, gravity or other
        // margins are lost; only the top margin is set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        layoutParams.setMargins(0, topMargin, 0, 0);
        view.setLayoutParams(layoutParams);
        view.requestLayout();
        Message msg = handler.obtainMessage();
        msg.what = 2162705;
        handler.sendMessage(msg);
        super.onAnimationEnd(animation);
    }

}
