/*
 * Draws three 5 px tall bars separated by 8 px gaps. The selected bar is 40 px wide and opaque,
 * and the others are 11 px wide at alpha 0x70. The group totals 11 + 8 + 40 + 8 + 11 = 78 px, so
 * starting at half the screen width minus 39 centres it. An index outside 0 to 2 leaves all three
 * bars dim.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalravik.tingting.common.util.ScreenUtil;

/**
 * 顶部切换时的标记
 */
public class SwitchIndicateView extends View {
    private int startX = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unselectedAlpha = 0x70;
    private int selectIndex = 1;
    private int gap = 8;
    private int barHeight=5;

    public SwitchIndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The colour's alpha byte is zero. onDraw sets the alpha before each bar, so the bars
        // still draw white.
        paint.setColor(0xffffff);
        startX = ScreenUtil.getScreenWidth() / 2 - 39;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int ax = startX;

        int width = 0;
        for (int i = 0; i < 3; i++) {
            if (selectIndex == i) {
                paint.setAlpha(0xff);
                width = 40;
            } else {
                paint.setAlpha(unselectedAlpha);
                width = 11;
            }
            canvas.drawRect(ax, 0, ax + width, barHeight, paint);
            // Example: with index 1 the bars cover startX to +11, +19 to +59, and +67 to +78.
            ax = ax + width + gap;
        }
    }

    public void setmSelectIndex(int index) {
        selectIndex = index;
        invalidate();
    }

}
