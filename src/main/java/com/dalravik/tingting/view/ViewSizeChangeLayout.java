/*
 * Detects the soft keyboard opening or closing from size changes. A height change of less than 300
 * px is ignored. Shrinking counts as shown and growing counts as hidden. The listener is called
 * only when that state actually changes.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ViewSizeChangeLayout extends LinearLayout {
    private boolean keyboardShown = false;
    private OnKeyBoardStateChangeListener listener;

    public ViewSizeChangeLayout(Context context) {
        super(context);
    }

    public ViewSizeChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewSizeChangeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(OnKeyBoardStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        System.out.println("onSizeChanged => onResize called! w=" + w + ",h=" + h + ",oldw=" + oldw + ",oldh=" + oldh);
        // Example: oldh 1800 to h 1000 is an 800 px drop, so shown is true. The first layout, 0 to
        // 1800, yields false, which matches the initial state, so nothing fires.
        if (Math.abs(oldh - h) < 300) {
            return;
        }
        boolean shown = oldh > h;

        if (keyboardShown != shown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyBoardStateChange(keyboardShown);
            }
        }
    }

    public static interface OnKeyBoardStateChangeListener {
        public void onKeyBoardStateChange(boolean isOpen);
    }
}
