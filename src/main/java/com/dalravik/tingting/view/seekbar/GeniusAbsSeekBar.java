/*
 * Turns touches into an integer value kept within minValue..maxValue and draws it as a fraction
 * along a track. Every value change goes through setProgress, which calls onProgressChanged only
 * when the clamped value differs and then maps the value to thumbPosition, unless a slide
 * animation is running. A tap away from the thumb sets the value at once through
 * animateSetProgress, then starts a ValueAnimator whose updates go to ThumbAnimatorListener.
 * onDraw places the track, scrubber, advert sections and thumb from thumbPosition.
 * onSaveInstanceState and onRestoreInstanceState carry the value and range across recreation.
 */
package com.dalravik.tingting.view.seekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dalravik.tingting.view.advert.AdvertSeekPoint;

import java.util.List;

/**
 * Base of GeniusSeekBar: a horizontal seek bar with a round thumb, a track, the played part
 * (scrubber) and optional advert sections marked on the track. Values run from minValue to
 * maxValue; the player uses milliseconds. Dragging the thumb moves it with the finger, a tap on
 * the track slides the thumb there. Subclasses get the changes through onProgressChanged,
 * onStartTrackingTouch and onStopTrackingTouch.
 */
public abstract class GeniusAbsSeekBar extends View {

    /**
     * Colours are ARGB; a track alpha of 0x4D leaves it about 30% opaque over the background.
     */
    private static final int DEFAULT_TRACK_COLOR = 0x4DFFFFFF;
    private static final int DEFAULT_SCRUBBER_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_THUMB_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_ADVERT_COLOR = 0xFFFFC000;
    private static final int DEFAULT_THUMB_SIZE_DP = 12;
    /**
     * A press counts as grabbing the thumb within half of max(thumbSize, touchSize) of its centre;
     * with these defaults 32dp wins, giving 16dp each side.
     */
    private static final int DEFAULT_TOUCH_SIZE_DP = 32;
    private static final int DEFAULT_TRACK_STROKE_DP = 2;
    private static final int DEFAULT_SCRUBBER_STROKE_DP = 3;
    /**
     * Length in ms of the thumb slide after a tap on the track.
     */
    private static final int ANIMATION_DURATION = 250;

    int minValue = 0;
    int maxValue = 100;
    /**
     * Always within minValue..maxValue, because every write goes through setProgress.
     */
    private int value = 0;
    /**
     * Value the thumb shows while it slides to a tapped position.
     */
    float animatedValue;

    private ValueAnimator positionAnimator;
    /**
     * Thumb position as a fraction of the track, 0 to 1.
     */
    private float thumbPosition = 0f;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so onStopTrackingTouch is sent only
     * after an onStartTrackingTouch.
     */
    private boolean isTracking = false;
    /**
     * True only when the press landed on the thumb; ACTION_MOVE is ignored otherwise.
     */
    private boolean isDragging = false;
    /**
     * Finger distance from the thumb centre at press time, subtracted on each move so the thumb
     * does not jump under the finger; pressed 5px right of centre with the finger now at x 105,
     * the value is taken at x 100.
     */
    private float dragOffset;

    private BitmapDrawable thumb;
    private List<AdvertSeekPoint> advertPoints;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint advertPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int thumbSize;
    private int touchSize;
    private int trackHeight;
    private int scrubberHeight;

    public GeniusAbsSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public GeniusAbsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GeniusAbsSeekBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setFocusable(true);
        thumbSize = (int) SeekBarUtils.dpToPx(context, DEFAULT_THUMB_SIZE_DP);
        touchSize = (int) SeekBarUtils.dpToPx(context, DEFAULT_TOUCH_SIZE_DP);
        // At least one pixel, so the lines do not round away to nothing on low-density screens.
        trackHeight = Math.max(1, (int) SeekBarUtils.dpToPx(context, DEFAULT_TRACK_STROKE_DP));
        scrubberHeight = Math.max(1, (int) SeekBarUtils.dpToPx(context, DEFAULT_SCRUBBER_STROKE_DP));
        trackPaint.setColor(DEFAULT_TRACK_COLOR);
        scrubberPaint.setColor(DEFAULT_SCRUBBER_COLOR);
        advertPaint.setColor(DEFAULT_ADVERT_COLOR);
        thumb = createThumb(thumbSize, DEFAULT_THUMB_COLOR);
    }

    /**
     * Draws a filled circle into a bitmap of its own, so the owner may recycle it when done.
     */
    private BitmapDrawable createThumb(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public BitmapDrawable getThumb() {
        return thumb;
    }

    public void setMax(int max) {
        maxValue = max;
        // Lowering min keeps the range from going negative.
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        // A value above the new max is clamped and reported with fromUser false. Otherwise only
        // the thumb moves, since the same value is a new fraction: 50 in 0..100 sits at 0.5, after
        // setMax(200) at 0.25.
        if (value > maxValue) {
            setProgress(maxValue, false);
        } else {
            updateThumbPositionFromValue();
        }
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Marks the advert sections on the track; null removes them. The caller invalidates.
     */
    public void setAdvertPoints(List<AdvertSeekPoint> advertPoints) {
        this.advertPoints = advertPoints;
    }

    private void setProgress(int progress, boolean fromUser) {
        // Out-of-range input is clamped, not rejected: 1200 in 0..1000 becomes 1000.
        progress = Math.max(minValue, Math.min(maxValue, progress));
        if (progress != value) {
            value = progress;
            onProgressChanged(progress, fromUser);
        }
        // While a slide runs, the thumb is left where the animation has it rather than jumping to
        // the final value.
        if (!isAnimationRunning()) {
            updateThumbPositionFromValue();
        }
    }

    private boolean isAnimationRunning() {
        return positionAnimator != null && positionAnimator.isRunning();
    }

    private void updateThumbPositionFromValue() {
        int range = maxValue - minValue;
        // An empty range puts the thumb at the start instead of dividing by zero.
        updateThumbPosition(range > 0 ? (float) (value - minValue) / range : 0f);
    }

    /**
     * Moves the thumb to a fraction of the track and redraws.
     */
    void updateThumbPosition(float position) {
        thumbPosition = Math.max(0f, Math.min(1f, position));
        invalidate();
    }

    /**
     * Sets the value at once and slides the thumb there.
     */
    private void animateSetProgress(int progress) {
        // A tap during a running slide starts the new slide from animatedValue, the point already
        // shown, so the thumb does not jump back.
        float start = isAnimationRunning() ? animatedValue : value;
        if (positionAnimator != null) {
            positionAnimator.cancel();
        }
        // The value is set and reported as a user change before the slide starts, so listeners see
        // the final value at once.
        setProgress(progress, true);
        // With no range there is nothing to slide; setProgress has already placed the thumb at 0.
        if (maxValue <= minValue) {
            return;
        }
        animatedValue = start;
        positionAnimator = ValueAnimator.ofFloat(start, value);
        positionAnimator.setDuration(ANIMATION_DURATION);
        positionAnimator.addUpdateListener(new ThumbAnimatorListener(this));
        positionAnimator.start();
    }

    /**
     * Called whenever the value changes, by the user or by setProgress/setMax.
     */
    protected void onProgressChanged(int progress, boolean fromUser) {
    }

    protected void onStartTrackingTouch() {
    }

    protected void onStopTrackingTouch() {
    }

    private int getTrackLeft() {
        // Both track ends are inset by half the larger of thumb and touch size, so at 0 and 1 the
        // thumb and its grab zone stay inside the padding.
        return getPaddingLeft() + Math.max(thumbSize, touchSize) / 2;
    }

    private int getTrackRight() {
        return getWidth() - getPaddingRight() - Math.max(thumbSize, touchSize) / 2;
    }

    private float getThumbCenterX() {
        return getTrackLeft() + (getTrackRight() - getTrackLeft()) * thumbPosition;
    }

    private int valueAtX(float x) {
        int width = getTrackRight() - getTrackLeft();
        // Positions left or right of the track clamp to min or max. With the track from x 100 to
        // 300, x 250 in 0..1000 gives fraction 0.75 and value 750.
        float fraction = width > 0 ? (x - getTrackLeft()) / width : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return minValue + Math.round(fraction * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height fits the grab zone plus padding; the width is whatever the parent offers.
        int height = Math.max(thumbSize, touchSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getTrackLeft();
        int right = getTrackRight();
        // A view too narrow for any track draws nothing.
        if (right <= left) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = getThumbCenterX();

        canvas.drawRect(left, centerY - trackHeight / 2f, right, centerY + trackHeight / 2f, trackPaint);
        // The thicker scrubber covers the track from its left end to the thumb centre.
        canvas.drawRect(left, centerY - scrubberHeight / 2f, thumbX, centerY + scrubberHeight / 2f, scrubberPaint);

        int range = maxValue - minValue;
        if (advertPoints != null && range > 0) {
            for (AdvertSeekPoint point : advertPoints) {
                // Advert times are seconds, while the value is in milliseconds, hence the factor
                // 1000: btime 30 and etime 45 in 0..180000 mark 1/6 to 1/4 of the track. They are
                // drawn after the scrubber so they stay visible over the played part.
                float begin = (point.getBtime() * 1000f - minValue) / range;
                float end = (point.getEtime() * 1000f - minValue) / range;
                begin = Math.max(0f, Math.min(1f, begin));
                end = Math.max(0f, Math.min(1f, end));
                // A section wholly outside the range clamps to a single point and is skipped.
                if (end > begin) {
                    canvas.drawRect(left + (right - left) * begin, centerY - scrubberHeight / 2f,
                            left + (right - left) * end, centerY + scrubberHeight / 2f, advertPaint);
                }
            }
        }

        // The bitmap is exposed through getThumb and may be recycled by its owner; drawing is
        // skipped then.
        if (thumb != null && !thumb.getBitmap().isRecycled()) {
            int half = thumbSize / 2;
            thumb.setBounds((int) thumbX - half, (int) centerY - half, (int) thumbX - half + thumbSize,
                    (int) centerY - half + thumbSize);
            thumb.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is not consumed.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            float x = event.getX();
            float thumbX = getThumbCenterX();
            isTracking = true;
            // The seek bar sits in a horizontally paging parent: keep the gesture here.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            setPressed(true);
            onStartTrackingTouch();
            // Only horizontal distance counts, since the grab zone spans the bar's height.
            if (Math.abs(x - thumbX) <= Math.max(thumbSize, touchSize) / 2f) {
                isDragging = true;
                dragOffset = x - thumbX;
            } else {
                isDragging = false;
                // A press elsewhere on the bar seeks there immediately and slides the thumb.
                animateSetProgress(valueAtX(x));
            }
            return true;
        case MotionEvent.ACTION_MOVE:
            // After a tap, moving the finger changes nothing; the value was fixed at the press.
            if (isDragging) {
                setProgress(valueAtX(event.getX() - dragOffset), true);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (isTracking) {
                isTracking = false;
                isDragging = false;
                setPressed(false);
                onStopTrackingTouch();
            }
            return true;
        }
        // Other actions, such as extra pointers, go to View's default handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        CustomState state = new CustomState(super.onSaveInstanceState());
        state.value = value;
        state.min = minValue;
        state.max = maxValue;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state this class did not save is handed on unchanged.
        if (!(state instanceof CustomState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        CustomState customState = (CustomState) state;
        super.onRestoreInstanceState(customState.getSuperState());
        // The range is restored before the value, so setProgress clamps against the saved range
        // and reports a change with fromUser false.
        minValue = customState.min;
        maxValue = customState.max;
        setProgress(customState.value, false);
    }

    /**
     * Saved value and range of the seek bar.
     */
    static class CustomState extends BaseSavedState {
        public static final Creator<CustomState> CREATOR = new CustomStateCreator();

        int value;
        int max;
        int min;

        CustomState(Parcel source) {
            super(source);
            // Fields are read in the order writeToParcel writes them: value, max, min.
            value = source.readInt();
            max = source.readInt();
            min = source.readInt();
        }

        CustomState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(value);
            dest.writeInt(max);
            dest.writeInt(min);
        }
    }
}
