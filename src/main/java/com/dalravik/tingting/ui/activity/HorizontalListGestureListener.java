/*
 * Turns touch gestures on a HorizontalListView into view state and item callbacks. Down and fling
 * events go to the view's own handlers. Scrolling adds the finger's distance to the view's scrollX
 * while holding the view's lock, then requests layout so the next layout pass moves the children.
 * Taps and long presses find the child under the finger in screen coordinates and report its
 * adapter position and id to whichever listeners are set.
 */
package com.dalravik.tingting.ui.activity;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HorizontalListView listView;

	HorizontalListGestureListener(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return listView.handleDown(event);
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		return listView.handleFling(event1, event2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		synchronized (listView) {
			// distanceX is the movement since the previous scroll event, so scrollX accumulates
			// it; the int cast drops the fractional part of each step.
			listView.scrollX += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			if (isViewUnderTouch(e, child)) {
				if (listView.onItemClickListener != null) {
					// The adapter position is firstPosition + 1 + child index, so firstPosition
					// counts as the slot before the first visible child; e.g. firstPosition 4 and
					// child 0 report position 5.
					listView.onItemClickListener.onItemClick(listView, child,
							listView.firstPosition + 1 + i,
							listView.adapter.getItemId(listView.firstPosition
									+ 1 + i));
				}
				if (listView.onItemSelectedListener != null) {
					listView.onItemSelectedListener.onItemSelected(listView,
							child, listView.firstPosition + 1 + i,
							listView.adapter.getItemId(listView.firstPosition
									+ 1 + i));
				}
				break;
			}
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			if (isViewUnderTouch(e, child)) {
				if (listView.onItemLongClickListener != null) {
					listView.onItemLongClickListener
							.onItemLongClick(listView, child,
									listView.firstPosition + 1 + i,
									listView.adapter.getItemId(listView.firstPosition
											+ 1 + i));
				}
				break;
			}
		}
	}

	/**
	 * Both sides use screen coordinates (getLocationOnScreen and getRawX/getRawY), so the list's
	 * own offset does not affect the hit test; Rect.contains includes the left and top edges but
	 * not the right and bottom ones.
	 */
	private boolean isViewUnderTouch(MotionEvent e, View child) {
		Rect viewRectangle = new Rect();
		int[] childPosition = new int[2];
		child.getLocationOnScreen(childPosition);
		int left = childPosition[0];
		int right = left + child.getWidth();
		int top = childPosition[1];
		int bottom = top + child.getHeight();
		viewRectangle.set(left, top, right, bottom);
		return viewRectangle.contains((int) e.getRawX(), (int) e.getRawY());
	}
}
