package com.dalravik.tingting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dalravik.tingting.ui.adapter.DragAdapter;

/**
 * Grid whose items are reordered by long-pressing one and dragging it. While the finger moves,
 * the items between the dragged item and the cell under the finger slide one place toward the
 * gap; when the last slide ends, DragGridAnimationListener commits the move in the DragAdapter.
 * Items are only movable while the adapter allows it, and pinned categories (red 1) neither move
 * nor give up their cell unless setAllMoveAble(true) is set. The grid takes the height of all its
 * rows, like FullGridView.
 */
public class DragGrid extends GridView implements AdapterView.OnItemLongClickListener {

    /**
     * Slide time of the items making room, in ms.
     */
    private static final int MOVE_DURATION = 300;

    /**
     * Alpha of the floating copy of the dragged item.
     */
    private static final int DRAG_ALPHA = 0xCC;

    /**
     * True while items slide; no new slide starts until the last one has ended.
     */
    boolean isMoving = false;

    /**
     * toString() of the last slide animation started; only its end commits the move.
     */
    String lastAnimationId;

    /**
     * Adapter position of the dragged item.
     */
    int dragPosition = INVALID_POSITION;

    /**
     * Position the dragged item is sliding to.
     */
    int holdPosition = INVALID_POSITION;

    /**
     * Position of the dragged item when the current slide began.
     */
    int startPosition = INVALID_POSITION;

    private boolean allMoveAble = false;

    private Bitmap dragBitmap;

    private final Paint dragPaint = new Paint();

    /**
     * Finger position in grid coordinates, and its offset inside the dragged cell.
     */
    private int touchX, touchY, offsetX, offsetY;

    public DragGrid(Context context) {
        super(context);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dragPaint.setAlpha(DRAG_ALPHA);
        setOnItemLongClickListener(this);
    }

    /**
     * true lets every item be dragged, pinned categories included.
     */
    public void setAllMoveAble(boolean allMoveAble) {
        this.allMoveAble = allMoveAble;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeightSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The finger position is tracked from the first event, so a long press knows where the
        // finger sits in the pressed cell.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) ev.getX();
            touchY = (int) ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!(getAdapter() instanceof DragAdapter) || !isMovable(position) || dragBitmap != null) {
            return false;
        }
        DragAdapter adapter = (DragAdapter) getAdapter();
        if (!adapter.isItemsMovable()) {
            return false;
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        dragBitmap = cache == null ? null : Bitmap.createBitmap(cache);
        view.setDrawingCacheEnabled(false);
        if (dragBitmap == null) {
            return false;
        }
        offsetX = touchX - view.getLeft();
        offsetY = touchY - view.getTop();
        dragPosition = position;
        startPosition = position;
        holdPosition = position;
        adapter.setHoldPosition(position);
        // The grid stops treating the touch as a press or scroll; the drag takes over.
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        // A ScrollView around the grid must not take over the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragBitmap == null) {
            return super.onTouchEvent(ev);
        }
        touchX = (int) ev.getX();
        touchY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                onMove(touchX, touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The floating copy follows the finger, keeping the point where the cell was pressed.
        if (dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, touchX - offsetX, touchY - offsetY, dragPaint);
        }
    }

    /**
     * Starts the slides that make room at the cell under the finger. Nothing starts while slides
     * run, over the dragged item's own cell, or over a cell it may not take.
     */
    private void onMove(int x, int y) {
        int position = pointToPosition(x, y);
        if (isMoving || position == INVALID_POSITION || position == dragPosition || !isMovable(position)) {
            return;
        }
        holdPosition = position;
        startPosition = dragPosition;
        // Moving forward, the items after the dragged one slide back one cell; moving back, the
        // items before it slide forward one cell.
        int step = holdPosition > dragPosition ? 1 : -1;
        Animation lastAnimation = null;
        for (int p = dragPosition + step; p != holdPosition + step; p += step) {
            View child = getChildAt(p - getFirstVisiblePosition());
            View target = getChildAt(p - step - getFirstVisiblePosition());
            if (child == null || target == null) {
                continue;
            }
            Animation animation = new TranslateAnimation(0, target.getLeft() - child.getLeft(),
                    0, target.getTop() - child.getTop());
            animation.setDuration(MOVE_DURATION);
            animation.setFillAfter(true);
            animation.setAnimationListener(new DragGridAnimationListener(this));
            child.startAnimation(animation);
            lastAnimation = animation;
        }
        if (lastAnimation != null) {
            lastAnimationId = lastAnimation.toString();
        }
    }

    private void stopDrag() {
        dragBitmap = null;
        // A slide still running commits on its end; the dragged cell is shown again now.
        ((DragAdapter) getAdapter()).setHoldPosition(INVALID_POSITION);
        invalidate();
    }

    /**
     * Whether the item at position may be dragged or give up its cell.
     */
    private boolean isMovable(int position) {
        if (allMoveAble) {
            return true;
        }
        return ((DragAdapter) getAdapter()).getCategory(position).getRed() != 1;
    }
}
