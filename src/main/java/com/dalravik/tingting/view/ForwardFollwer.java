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
 * Letter index bar of the follower list. It shows the letters of sortLetters, which the screen
 * fills with the initials its followers actually have; build() takes over the current letters.
 * Touching a letter reports it and shows it in the dialog text until the finger is lifted.
 */
public class ForwardFollwer extends View {

    /**
     * Letters to show; A-Z until a screen sets the initials of its list.
     */
    public static String[] sortLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Letter size in sp.
     */
    private static final float TEXT_SIZE_SP = 12f;

    private String[] letters = sortLetters;

    private final Paint paint = new Paint();

    /**
     * Index of the letter under the finger, -1 when untouched.
     */
    private int choose = -1;

    private TextView dialogText;

    private OnLetterChangeListener onLetterChangeListener;

    public interface OnLetterChangeListener {
        public void onLetterChanged(String letter);
    }

    public ForwardFollwer(Context context) {
        super(context);
    }

    public ForwardFollwer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets up the letter paint for the screen density of the given context.
     */
    public void initialize(Context context) {
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDialogText(TextView dialogText) {
        this.dialogText = dialogText;
    }

    /**
     * Takes over the letters currently in sortLetters; call invalidate() afterwards to redraw.
     */
    public void build() {
        letters = sortLetters;
        choose = -1;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        int width = getWidth();
        float singleHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.WHITE : Color.GRAY);
            float x = (width - paint.measureText(letters[i])) / 2f;
            float y = singleHeight * i + (singleHeight + paint.getTextSize()) / 2f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = letters.length == 0 ? -1 : (int) Math.floor(event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (dialogText != null) {
                    dialogText.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(0x40000000);
                // Only a move onto another letter is reported, and never one outside the bar.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChanged(letters[index]);
                    }
                    if (dialogText != null) {
                        dialogText.setText(letters[index]);
                        dialogText.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }
}
