/*
 * Keeps all children in one row and moves between them by changing the group's own scrollX. Drags
 * scroll it directly, and Scroller slides move it frame by frame through computeScroll.
 * mCurrentView holds the page the group rests on or is heading to, and onLayout reapplies it after
 * a size change. onInterceptTouchEvent and onTouchEvent share the drag flag, the start point and
 * the last x, so a drag noticed by either one carries on in onTouchEvent. onScrollChanged turns
 * every scroll, whatever its cause, into the listener's progress and settled calls.
 */
package com.dalravik.tingting.play.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children out side by side, each as large as the group, and shows one at a time. A
 * horizontal drag or fling moves to the neighbouring child; setPosition jumps and smoothScrollTo
 * slides to a child. The listener follows the scroll: onSwitching gets the scroll offset as a
 * fraction of the whole range (0 at the first child, 1 at the last), onSwitched the index of the
 * child that came to rest.
 */
public class FlingViewGroup extends ViewGroup {

    /**
     * Length of a slide in milliseconds, whatever its distance.
     */
    private static final int SNAP_DURATION = 400;

    /**
     * Follows the pages while they move.
     */
    public interface ViewSwitchListener {
        /** Scrolling, 0 the first page, 1 the last */
        void onSwitching(float progress);

        /** Settled on page position */
        void onSwitched(int position);

        /** A tap (down without a scroll) */
        void onTouchClick();

        void onTouchDown();

        void onTouchUp();
    }

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Distance in px a finger must move before a drag starts.
     */
    private final int mTouchSlop;
    /**
     * Fling velocities in px per second; slower releases snap to the nearest page instead.
     */
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;

    private ViewSwitchListener mViewSwitchListener;
    /**
     * Index of the page shown or being slid to; always assigned through clampPosition.
     */
    private int mCurrentView = 0;
    private float mLastX;
    private float mInitialX;
    private float mInitialY;
    /**
     * True while the finger moves the pages; onScrollChanged withholds onSwitched until it is
     * cleared.
     */
    private boolean mIsBeingDragged = false;

    public FlingViewGroup(Context context) {
        this(context, null);
    }

    public FlingViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnViewSwitchedListener(ViewSwitchListener listener) {
        mViewSwitchListener = listener;
    }

    /**
     * Shows the child at position at once.
     */
    public void setPosition(int position) {
        if (!mScroller.isFinished()) {
            // Stops a running slide so it does not pull the pages away from the jump target.
            mScroller.abortAnimation();
        }
        mCurrentView = clampPosition(position);
        // Before the first layout the width is 0 and this scrolls to 0; onLayout then moves to
        // mCurrentView.
        scrollTo(mCurrentView * getWidth(), 0);
    }

    /**
     * Slides to the child at position.
     */
    public void smoothScrollTo(int position) {
        mCurrentView = clampPosition(position);
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Example: width 1080, target 2 and scrollX 1500 give dx 660, a slide ending at 2160.
        int dx = mCurrentView * getWidth() - getScrollX();
        if (dx == 0) {
            // Already in place: no scroll follows to report it.
            if (mViewSwitchListener != null) {
                mViewSwitchListener.onSwitched(mCurrentView);
            }
            return;
        }
        // startScroll only records the slide; invalidate leads to computeScroll, which moves the
        // pages frame by frame.
        mScroller.startScroll(getScrollX(), 0, dx, 0, SNAP_DURATION);
        invalidate();
    }

    private int clampPosition(int position) {
        // With 5 children, 7 becomes 4 and -2 becomes 0; with no children the result is 0.
        return Math.max(0, Math.min(position, getChildCount() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every child is measured to exactly the group's size, so each page fills the view.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i starts at i widths: with width 1080, child 2 spans 2160 to 3240.
            child.layout(i * width, 0, (i + 1) * width, height);
        }
        // Keeps the current child in view when the size changes or setPosition ran before layout.
        if (mScroller.isFinished()) {
            scrollTo(mCurrentView * width, 0);
        }
    }

    @Override
    public void computeScroll() {
        // True while the slide runs; postInvalidate asks for the next frame until it ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mViewSwitchListener == null) {
            return;
        }
        int width = getWidth();
        // Example: 3 children of width 1080 give range 2160, so scrollX 1080 reports 0.5; one
        // child gives range 0 and no progress call.
        int range = width * (getChildCount() - 1);
        if (range > 0) {
            mViewSwitchListener.onSwitching((float) l / range);
        }
        // Fires only when the scroll lands exactly on a page edge with no finger dragging, e.g.
        // scrollX 2160 at width 1080 reports page 2.
        if (width > 0 && l % width == 0 && !mIsBeingDragged) {
            mViewSwitchListener.onSwitched(l / width);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mInitialX = mLastX = ev.getX();
            mInitialY = ev.getY();
            // A slide still running is caught by the finger.
            mIsBeingDragged = !mScroller.isFinished();
            if (mIsBeingDragged) {
                mScroller.abortAnimation();
            }
            if (mViewSwitchListener != null) {
                mViewSwitchListener.onTouchDown();
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // Measured from the down point, not the last event, so a slow drift adds up to the
            // slop.
            float dx = Math.abs(ev.getX() - mInitialX);
            float dy = Math.abs(ev.getY() - mInitialY);
            // Only a mainly horizontal move is taken from the children.
            if (dx > mTouchSlop && dx > dy) {
                mIsBeingDragged = true;
                // Restarts the drag from here, so the first scroll in onTouchEvent does not jump
                // by the slop.
                mLastX = ev.getX();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mIsBeingDragged = false;
            if (mViewSwitchListener != null) {
                mViewSwitchListener.onTouchUp();
            }
            break;
        }
        // Returning true takes the gesture from the child, and the rest of it goes to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            mInitialX = mLastX = ev.getX();
            mInitialY = ev.getY();
            // Claims the gesture when no child did, so later moves arrive here.
            return true;
        case MotionEvent.ACTION_MOVE:
            float x = ev.getX();
            if (!mIsBeingDragged && Math.abs(x - mInitialX) > mTouchSlop) {
                mIsBeingDragged = true;
                // Keeps ancestors from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (mIsBeingDragged) {
                int maxScroll = getWidth() * (getChildCount() - 1);
                // A finger moving left raises scrollX: last x 500 and now 470 scroll 30 px
                // further, clamped between the first and last page.
                int scrollX = getScrollX() + (int) (mLastX - x);
                scrollTo(Math.max(0, Math.min(scrollX, maxScroll)), 0);
                mLastX = x;
            }
            return true;
        case MotionEvent.ACTION_UP:
            if (mIsBeingDragged) {
                // Velocity in px per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int velocityX = (int) mVelocityTracker.getXVelocity();
                int width = getWidth();
                int nearest = width > 0 ? (getScrollX() + width / 2) / width : mCurrentView;
                int target;
                // A right fling goes to the page left of the scroll position and a left fling to
                // the one right of it: with width 1080 and scrollX 1400 that is page 1 or 2, while
                // a slow release rounds (1400 + 540) / 1080 down to 1.
                if (velocityX > mMinimumVelocity) {
                    target = width > 0 ? getScrollX() / width : mCurrentView;
                } else if (velocityX < -mMinimumVelocity) {
                    // Can point past the last page; smoothScrollTo clamps it.
                    target = width > 0 ? getScrollX() / width + 1 : mCurrentView;
                } else {
                    target = nearest;
                }
                // Cleared before the slide so the scroll that ends on a page edge reports
                // onSwitched.
                mIsBeingDragged = false;
                smoothScrollTo(target);
            } else if (mViewSwitchListener != null) {
                mViewSwitchListener.onTouchClick();
            }
            releaseVelocityTracker();
            if (mViewSwitchListener != null) {
                mViewSwitchListener.onTouchUp();
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            if (mIsBeingDragged) {
                mIsBeingDragged = false;
                // A cancelled drag snaps to the nearest page, ignoring velocity.
                smoothScrollTo(getWidth() > 0 ? (getScrollX() + getWidth() / 2) / getWidth() : mCurrentView);
            }
            releaseVelocityTracker();
            if (mViewSwitchListener != null) {
                mViewSwitchListener.onTouchUp();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            // Returned to the pool; the next event obtains a fresh one.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
