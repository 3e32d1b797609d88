/* Stand-in for DragSortController of the drag-sort-listview library (com.mobeta.android.dslv), which
   no registry serves: the touch listener that starts a drag on a DragSortListView when a row's drag
   handle is touched, dragged or long-pressed, and the maker of the floating row image. */
package com.mobeta.android.dslv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Starts drags on its list. Set it with setOnTouchListener and setFloatViewManager on the list.
 */
public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

    /** Drag init modes: the drag starts on touch down, on a move past the slop, or on a long press. */
    private static final int ON_DOWN = 0;
    private static final int ON_DRAG = 1;
    private static final int ON_LONG_PRESS = 2;

    private final DragSortListView listView;
    private final GestureDetector longPressDetector;
    private final int touchSlop;
    private int dragHandleId;
    private int dragInitMode = ON_DOWN;

    /** Row position whose handle the current gesture started on, or INVALID_POSITION. */
    private int downPosition = AdapterView.INVALID_POSITION;
    private int downX;
    private int downY;

    public DragSortController(DragSortListView listView) {
        this.listView = listView;
        touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
        longPressDetector = new GestureDetector(listView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (dragInitMode == ON_LONG_PRESS && downPosition != AdapterView.INVALID_POSITION) {
                    startDrag(downPosition, downY);
                }
            }
        });
    }

    /** Id of the view inside each row that must be touched to drag it; 0 means the whole row. */
    public void setDragHandleId(int id) {
        dragHandleId = id;
    }

    /** One of 0 (on down), 1 (on drag) or 2 (on long press); other values act as on down. */
    public void setDragInitMode(int mode) {
        dragInitMode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!listView.isDragEnabled() || listView.isDragging()) {
            downPosition = AdapterView.INVALID_POSITION;
            return false;
        }
        longPressDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                downPosition = handlePosition(downX, downY);
                if (downPosition != AdapterView.INVALID_POSITION && dragInitMode != ON_DRAG
                        && dragInitMode != ON_LONG_PRESS) {
                    return startDrag(downPosition, downY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragInitMode == ON_DRAG && downPosition != AdapterView.INVALID_POSITION
                        && Math.abs(ev.getY() - downY) > touchSlop) {
                    return startDrag(downPosition, (int) ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downPosition = AdapterView.INVALID_POSITION;
                break;
        }
        return false;
    }

    private boolean startDrag(int position, int y) {
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        downPosition = AdapterView.INVALID_POSITION;
        return listView.startDrag(position, y - row.getTop(), y);
    }

    /** The list position of the row whose drag handle is at (x, y), or INVALID_POSITION. */
    private int handlePosition(int x, int y) {
        int position = listView.pointToPosition(x, y);
        if (position == AdapterView.INVALID_POSITION || position < listView.getHeaderViewsCount()
                || position >= listView.getCount() - listView.getFooterViewsCount()) {
            return AdapterView.INVALID_POSITION;
        }
        if (dragHandleId == 0) {
            return position;
        }
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        View handle = row == null ? null : row.findViewById(dragHandleId);
        if (handle == null || !handle.isShown()) {
            return AdapterView.INVALID_POSITION;
        }
        int[] listLocation = new int[2];
        int[] handleLocation = new int[2];
        listView.getLocationOnScreen(listLocation);
        handle.getLocationOnScreen(handleLocation);
        int left = handleLocation[0] - listLocation[0];
        int top = handleLocation[1] - listLocation[1];
        boolean inside = x >= left && x < left + handle.getWidth() && y >= top && y < top + handle.getHeight();
        return inside ? position : AdapterView.INVALID_POSITION;
    }

    /** An image of the row as it is drawn now. */
    @Override
    public View onCreateFloatView(int position) {
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (row == null || row.getWidth() == 0 || row.getHeight() == 0) {
            return null;
        }
        boolean pressed = row.isPressed();
        row.setPressed(false);
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        row.setPressed(pressed);
        ImageView image = new ImageView(listView.getContext());
        image.setImageBitmap(bitmap);
        return image;
    }

    @Override
    public void onDestroyFloatView(View floatView) {
        if (floatView instanceof ImageView) {
            Drawable drawable = ((ImageView) floatView).getDrawable();
            ((ImageView) floatView).setImageDrawable(null);
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).getBitmap().recycle();
            }
        }
    }
}
