/*
 * Lays out visible children as a vertical stack, starting below a top offset. The offset is the
 * top bar height, plus the status bar height on KitKat and later. Each child is placed at x 0 with
 * its measured width. Every child after the first is shortened by that same offset.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.util.ScreenUtil;

public class SelectLinearLayout extends LinearLayout {
    private int topBarHeight = 0;
    public SelectLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        topBarHeight = context.getResources().getDimensionPixelSize(R.dimen.tt_top_bar_height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT?(ScreenUtil.getStatusBarHeight() + topBarHeight):topBarHeight);
        int pos = top;
        int cCount = this.getChildCount();
        int left, cr;
        for(int i = 0; i < cCount; ++i) {
            View childView = this.getChildAt(i);
            if(childView.getVisibility() != View.GONE) {
                int cWidth = childView.getMeasuredWidth();
                int cHeight = childView.getMeasuredHeight();
                left = 0;
                // Example: with top = 120, a second child measured at 1000 is laid out 880 tall.
                // The first child keeps its full height.
                int childHeight = i == 0?cHeight:cHeight-top;
                cr = pos + childHeight;
                childView.layout(left, pos, cWidth , cr);
                // GONE children are skipped, so pos only advances past children that were actually
                // placed.
                pos = cr;
            }
        }
    }
}
