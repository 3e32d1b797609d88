/*
 * Vertical index bar of 27 rows, "@" followed by A to Z, drawn top to bottom. onMeasure stores the
 * exact width and height and splits the padded height into equal rows (itemHeight). onDraw and
 * onTouchEvent both use that row height, so they depend on a measure pass having run first. A
 * touch maps the finger's y to a row, highlights it and reports each newly entered row to the
 * listener. The highlight is cleared when the gesture ends.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalravik.tingting.util.LogUtil;

/**
 * 竖直方向滚动显示控件
 */
public class RulerScrollBarView extends View {
	/**
	 * Only updated from EXACTLY measure specs. Under any other mode they keep their previous
	 * values, which start at 0.
	 */
	private int width, height;

    /**
     * When true, onDraw first fills the view with a translucent dark colour. Both touch-down and
     * touch-end set it back to false.
     */
    boolean showOverlay = false;
    private int position;
    /**
     * Row currently highlighted, or -1 for none. It is reset to -1 when the finger lifts or the
     * touch is cancelled.
     */
    int  selectedIndex = -1;

    private OnRulerTouchListener listener;
    /**
     * Row height in pixels, set in onMeasure. For example, a height of 540 with no padding gives
     * 540 / 27 = 20.
     */
    private float itemHeight;
    private Drawable drawable;
    private Paint textPaint;

    /**
     * Row order is the array order, so index 0 is "@" and index 26 is "Z".
     */
    private static String[] indexLabels = new String[27];
    static {
        indexLabels[0] = "@";
        indexLabels[1] = "A";
        indexLabels[2] = "B";
        indexLabels[3] = "C";
        indexLabels[4] = "D";
        indexLabels[5] = "E";
        indexLabels[6] = "F";
        indexLabels[7] = "G";
        indexLabels[8] = "H";
        indexLabels[9] = "I";
        indexLabels[10] = "J";
        indexLabels[11] = "K";
        indexLabels[12] = "L";
        indexLabels[13] = "M";
        indexLabels[14] = "N";
        indexLabels[15] = "O";
        indexLabels[16] = "P";
        indexLabels[17] = "Q";
        indexLabels[18] = "R";
        indexLabels[19] = "S";
        indexLabels[20] = "T";
        indexLabels[21] = "U";
        indexLabels[22] = "V";
        indexLabels[23] = "W";
        indexLabels[24] = "X";
        indexLabels[25] = "Y";
        indexLabels[26] = "Z";
    }

    public RulerScrollBarView(Context context) {
        super(context);
        initPaint();
        resetPosition();
    }

    public RulerScrollBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        resetPosition();
    }

    private final void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#666666"));
		textPaint.setTextAlign(Paint.Align.CENTER);
		Typeface tf = Typeface.defaultFromStyle(Typeface.NORMAL);
		textPaint.setTypeface(tf);

    }

    private void resetPosition() {
        this.position = 0;
    }

    /**
     * index must be within 0 to 26, or the array access throws.
     */
    public String getLabel(int index) {
        return indexLabels[index];
    }

    public int getRuleLength() {
        return indexLabels.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showOverlay) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        int len = getRuleLength();
        int availableHeight = height - getPaddingBottom() - getPaddingTop();
        // Recomputes the same value as itemHeight. Using it as the text size makes each glyph
        // about as tall as its row.
        float lineHeight = (float) availableHeight / len;
        textPaint.setTextSize(lineHeight);
        float ax=width/2;
        // Moving down by the negated ascent puts the first glyph's top at the top padding rather
        // than above the view. The int cast drops the fractional part.
        float ay=(int)-textPaint.ascent()+getPaddingTop();
        for (int i=0;i<indexLabels.length;i++){
            // The paint is shared across rows, so colour and bold are reset on each pass. Without
            // this, the highlight would carry over to every row after the selected one.
            textPaint.setColor(Color.parseColor("#666666"));
            textPaint.setFakeBoldText(false);
            if (i == selectedIndex) {
				textPaint.setColor(Color.parseColor("#3399ff"));
				textPaint.setFakeBoldText(true);
			}
            canvas.drawText(indexLabels[i],ax,ay,textPaint);
            ay+= itemHeight;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置高度的相关代码
        int expectedWidth;
        int expectedHeight;
        // 宽度与父布局一致
        if (MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec)) {
            expectedWidth = MeasureSpec.getSize(widthMeasureSpec);
            width = expectedWidth;
        }

        // 高度与父布局一致
        if (MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec)) {
            expectedHeight = MeasureSpec.getSize(heightMeasureSpec);
            height = expectedHeight;
        }
        setMeasuredDimension(width, height);
        int len = getRuleLength();
        int availableHeight = height - getPaddingBottom() - getPaddingTop();
        // Must be recomputed after width and height are settled, because touch mapping divides by
        // it.
        itemHeight = (float)availableHeight / len;
        LogUtil.log("RulerScrollBar -> lineHeight " + width + "/" + height + "/" + len + "/" + availableHeight + "/" + itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldPosition = selectedIndex;
        final OnRulerTouchListener listener = this.listener;
        // Example: with paddingTop 10 and itemHeight 20, y = 55 gives floor(2.25) = 2, which is
        // "B". A y above the padding floors to a negative index, which the range checks below
        // reject.
        final int touchedIndex = (int) Math.floor((y - getPaddingTop()) / itemHeight);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showOverlay = false;
                // 滑动到新的字母区域
                if (oldPosition != touchedIndex && listener != null) {
                    if (touchedIndex >= 0 && touchedIndex < indexLabels.length) {
                        listener.onLetterSelected(touchedIndex, indexLabels[touchedIndex], (int) y);
                        selectedIndex = touchedIndex;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 滑动到新的字母区域
                if (oldPosition != touchedIndex && listener != null) {
                    if (touchedIndex >= 0 && touchedIndex < indexLabels.length) {
                        listener.onLetterSelected(touchedIndex, indexLabels[touchedIndex], (int) y);
                        selectedIndex = touchedIndex;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            // Ending or cancelling the gesture removes the highlight but sends nothing to the
            // listener.
            case MotionEvent.ACTION_CANCEL:
                showOverlay = false;
                selectedIndex = -1;
                invalidate();
                break;
        }
        // Consuming every event, DOWN included, keeps MOVE and UP events coming to this view for
        // the rest of the gesture.
        return true;
    }

    public interface OnRulerTouchListener {
        /**
         * index is the row from 0 to 26, label is its text, and y is the touch position in view
         * pixels, truncated to int.
         */
        void onLetterSelected(int index, String label, int y);
    }

    public void setListener(OnRulerTouchListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }
}
