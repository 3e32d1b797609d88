/*
 * Turns touches on this layout into three callbacks. Every touch goes to a GestureDetector whose
 * listener is the layout itself: a single tap calls onTap, and a horizontal fling of more than 50
 * pixels calls onSwipeLeft or onSwipeRight. Callbacks are skipped while no listener is set.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class MiniCenterLayout extends LinearLayout implements
		GestureDetector.OnGestureListener, View.OnTouchListener {

	private GestureDetector gestureDetector;

	public MiniCenterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(this);
		gestureDetector = new GestureDetector(context, this);
	}

	private static final int SWIPE_MIN_DISTANCE = 50;
	/**
	 * Zero means any fling with nonzero horizontal velocity passes.
	 */
	private static final int MIN_SWIPE_VELOCITY = 0;

	private OnSwipeListener listener;
	
	public interface OnSwipeListener {
		void onTap();
		void onSwipeLeft();
		void onSwipeRight();
	}

	public void setSwipeListener(OnSwipeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true on down makes onTouch claim the gesture, so later moves and the up event
		// reach the detector.
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if(listener != null) {
			listener.onTap();
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean isvalid = true;
		// Example: a start x of 300 and an end x of 220 is an 80-pixel move left, above 50, so
		// onSwipeLeft fires; a 30-pixel move in either direction returns false.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > MIN_SWIPE_VELOCITY) {
			if (listener != null) {
				listener.onSwipeLeft();
			}
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > MIN_SWIPE_VELOCITY) {
			if (listener != null) {
				listener.onSwipeRight();
			}
		} else {
			isvalid = false;
		}
		return isvalid;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
