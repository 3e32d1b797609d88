package com.dalravik.tingting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of the user's own style and type tags. Like FullGridView it takes the height of all its
 * rows, but it is a class of its own so screens can tell its clicks and animations apart from the
 * system tag grid.
 */
public class CustomStyleGridView extends GridView {

    public CustomStyleGridView(Context context) {
        super(context);
    }

    public CustomStyleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeightSpec);
    }
}
