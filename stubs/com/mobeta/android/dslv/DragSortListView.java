/* Stand-in for DragSortListView of the drag-sort-listview library (com.mobeta.android.dslv), which no
   registry serves: a ListView whose rows can be dragged to a new place. A floating copy of the row
   follows the finger, a line marks where it will land, and on release the DropListener gets the
   data positions (header rows not counted) of the move. */
package com.mobeta.android.dslv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * List with drag-to-reorder. A DragSortController, set as the touch listener and as the float
 * view manager, starts the drags; this list then moves the floating row and drops it.
 */
public class DragSortListView extends ListView {

    /** Makes the floating copy of a row and disposes of it after the drop. */
    public interface FloatViewManager {
        View onCreateFloatView(int position);

        void onDestroyFloatView(View floatView);
    }

    /** Told of a finished drag, in data positions. */
    public interface DropListener {
        void drop(int from, int to);
    }

    /** Fraction of the list height at either edge where a dragged row scrolls the list. */
    private static final float SCROLL_REGION = 1f / 6f;
    private static final int SCROLL_STEP_DP = 8;
    private static final int SCROLL_INTERVAL_MS = 16;

    private FloatViewManager floatViewManager;
    private DropListener dropListener;
    private boolean dragEnabled = true;

    private View floatView;
    /** List position of the dragged row, headers counted. */
    private int dragPosition = INVALID_POSITION;
    /** List position the row would land on now. */
    private int targetPosition = INVALID_POSITION;
    private int touchY;
    /** Distance from the top of the dragged row to the finger. */
    private int touchOffsetY;
    private final Paint linePaint = new Paint();
    private final int scrollStep;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (floatView != null && scrollAtEdge()) {
                postDelayed(this, SCROLL_INTERVAL_MS);
            }
        }
    };

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        scrollStep = Math.max(1, Math.round(SCROLL_STEP_DP * density));
        linePaint.setColor(0xFF33B5E5);
        linePaint.setStrokeWidth(Math.max(2, Math.round(2 * density)));
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
        if (!enabled && floatView != null) {
            endDrag(false);
        }
    }

    boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setFloatViewManager(FloatViewManager manager) {
        floatViewManager = manager;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    boolean isDragging() {
        return floatView != null;
    }

    /**
     * Starts dragging the row at the given list position, touched deltaY pixels below its top at
     * list y touchY. Returns false when no drag can start.
     */
    boolean startDrag(int position, int deltaY, int touchY) {
        if (!dragEnabled || floatView != null || floatViewManager == null || !isDataPosition(position)) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        View view = floatViewManager.onCreateFloatView(position);
        if (view == null) {
            return false;
        }
        view.measure(MeasureSpec.makeMeasureSpec(row.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(row.getHeight(), MeasureSpec.EXACTLY));
        view.layout(0, 0, row.getWidth(), row.getHeight());
        floatView = view;
        dragPosition = position;
        targetPosition = position;
        touchOffsetY = deltaY;
        this.touchY = touchY;
        // The list stops tracking the gesture as a scroll or a click, and parents stop stealing it.
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (floatView != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (floatView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchY = (int) ev.getY();
                updateTarget();
                removeCallbacks(autoScroll);
                if (scrollAtEdge()) {
                    postDelayed(autoScroll, SCROLL_INTERVAL_MS);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchY = (int) ev.getY();
                updateTarget();
                endDrag(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag(false);
                break;
        }
        return true;
    }

    private void endDrag(boolean drop) {
        removeCallbacks(autoScroll);
        View view = floatView;
        int from = dragPosition - getHeaderViewsCount();
        int to = targetPosition - getHeaderViewsCount();
        floatView = null;
        dragPosition = INVALID_POSITION;
        targetPosition = INVALID_POSITION;
        if (floatViewManager != null) {
            floatViewManager.onDestroyFloatView(view);
        }
        invalidate();
        if (drop && dropListener != null) {
            dropListener.drop(from, to);
        }
    }

    /** Scrolls one step when the dragged row is near the top or bottom edge; false if not there. */
    private boolean scrollAtEdge() {
        int region = (int) (getHeight() * SCROLL_REGION);
        int step = 0;
        if (touchY < region && canScrollList(-1)) {
            step = -scrollStep;
        } else if (touchY > getHeight() - region && canScrollList(1)) {
            step = scrollStep;
        }
        if (step == 0) {
            return false;
        }
        scrollListBy(step);
        updateTarget();
        invalidate();
        return true;
    }

    /** The row under the middle of the floating row, kept within the data rows. */
    private void updateTarget() {
        int middle = touchY - touchOffsetY + floatView.getHeight() / 2;
        int first = getHeaderViewsCount();
        int last = getCount() - getFooterViewsCount() - 1;
        int position = INVALID_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (middle >= child.getTop() && middle < child.getBottom()) {
                position = getFirstVisiblePosition() + i;
                break;
            }
        }
        if (position == INVALID_POSITION) {
            position = getChildCount() > 0 && middle < getChildAt(0).getTop() ? getFirstVisiblePosition()
                    : getLastVisiblePosition();
        }
        targetPosition = Math.max(first, Math.min(last, position));
    }

    private boolean isDataPosition(int position) {
        return position >= getHeaderViewsCount() && position < getCount() - getFooterViewsCount();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatView == null) {
            return;
        }
        // The landing line goes below the target row when moving down, above it when moving up.
        View target = getChildAt(targetPosition - getFirstVisiblePosition());
        if (target != null && targetPosition != dragPosition) {
            float y = targetPosition > dragPosition ? target.getBottom() : target.getTop();
            canvas.drawLine(0, y, getWidth(), y, linePaint);
        }
        int top = touchY - touchOffsetY;
        int save = canvas.saveLayerAlpha(0, top, getWidth(), top + floatView.getHeight(), 0xCC);
        canvas.translate(0, top);
        floatView.draw(canvas);
        canvas.restoreToCount(save);
    }
}
