/*
 * Exposes a view's top as a float getter and setter. Setting it replaces the view's layout params
 * with new match-parent FrameLayout params whose top margin is the value, truncated to int.
 */
package com.dalravik.tingting.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewWrapper {
    private View mTarget;
    public ViewWrapper(View target) {
        this.mTarget = target;
    }

    public float getTop() {
        // Returns the laid-out position, which equals the margin set below only after layout has
        // run.
        return mTarget.getTop();
    }

    public void setTop(float value) {
        // Any earlier layout params and margins are dropped, and only the top margin is set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(0, (int) value, 0, 0);
        mTarget.setLayoutParams(layoutParams);
        mTarget.requestLayout();
    }
}
