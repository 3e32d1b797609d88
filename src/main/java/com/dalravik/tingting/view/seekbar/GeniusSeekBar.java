package com.dalravik.tingting.view.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A modified version of the regular seekbar.
 */
@SuppressLint("NewApi")
public class GeniusSeekBar extends GeniusAbsSeekBar {

    /**
     * Holds a single listener; setting a new one replaces the old, and null turns off all
     * callbacks.
     */
    private OnSeekBarChangeListener listener;

    public GeniusSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GeniusSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeniusSeekBar(Context context) {
        super(context);
    }

    /**
     * If you want get any callback from the seekbar implement the OnSeekBarChangeListener interface and set
     * your implementation to the seekbar
     *
     * @param listener Implementation of OnSeekBarChangeListener to get callbacks
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onProgressChanged(int progress, boolean fromUser) {
        // The base class handles the change first, so the listener sees the state after it.
        super.onProgressChanged(progress, fromUser);
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void onStartTrackingTouch() {
        super.onStartTrackingTouch();
        if (listener != null) listener.onStartTrackingTouch(this);
    }

    @Override
    protected void onStopTrackingTouch() {
        super.onStopTrackingTouch();
        if (listener != null) listener.onStopTrackingTouch(this);
    }

    /**
     * Callbacks forwarded from GeniusAbsSeekBar; each one is skipped while no listener is set.
     */
    public interface OnSeekBarChangeListener {

        /**
         * Only called if the progress is changed
         *
         * @param genius the seekbar
         * @param progress value of the progress
         * @param fromUser changed by the user or programmatically
         */
        public void onProgressChanged(GeniusSeekBar genius, int progress,
                                      boolean fromUser);

        /**
         * Only called if the user starts the tracking
         *
         * @param genius the seekbar
         */
        public void onStartTrackingTouch(GeniusSeekBar genius);

        /**
         * Only called if the user stops the tracking
         *
         * @param genius the seekbar
         */
        public void onStopTrackingTouch(GeniusSeekBar genius);
    }

    @Override
    public void onInitializeAccessibilityEvent(@NonNull AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Set after super so accessibility services get this class name instead of the one the
        // base class reports.
        event.setClassName(GeniusSeekBar.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(GeniusSeekBar.class.getName());
    }
}
