package com.dalravik.tingting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index bar. Touching or sliding over a letter reports it to the
 * SectionChangeListener and shows it in the given TextView until the finger is lifted.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Letter size in sp.
     */
    private static final float TEXT_SIZE_SP = 12f;

    private final Paint paint = new Paint();

    /**
     * Index of the letter under the finger, -1 when untouched.
     */
    private int choose = -1;

    private TextView textView;

    private SectionChangeListener sectionChangeListener;

    public interface SectionChangeListener {
        public void onSectionChanged(String letter);
    }

    public SideBar(Context context) {
        super(context);
        initPaint(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The view that shows the touched letter; it is hidden again when the touch ends.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setSectionChangeListener(SectionChangeListener listener) {
        this.sectionChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal slice of the height and is centred in it.
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.WHITE : Color.GRAY);
            float x = (width - paint.measureText(LETTERS[i])) / 2f;
            float y = singleHeight * i + (singleHeight + paint.getTextSize()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) Math.floor(event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(0x40000000);
                // Only a move onto another letter is reported, and never one outside the bar.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (sectionChangeListener != null) {
                        sectionChangeListener.onSectionChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }
}
