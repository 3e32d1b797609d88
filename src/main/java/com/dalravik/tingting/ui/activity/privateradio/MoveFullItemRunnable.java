/*
 * Runs later to animate a tile toward the end of tingtingGridView, using the window position of
 * its last visible child as the target. animateToTarget receives dragGridView as the grid, and
 * dragAdapter then marks the given position as selected.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.bean.CategoryItem;

class MoveFullItemRunnable implements Runnable {
	private final StyleSelectManagerActivity activity;
	private final ImageView view;
	private final int[] location;
	private final CategoryItem item;
	private final int position;
	
	MoveFullItemRunnable(StyleSelectManagerActivity activity, ImageView view, int[] location,
			CategoryItem item, int position) {
		this.activity = activity;
		this.view = view;
		this.location = location;
		this.item = item;
		this.position = position;
	}

	@Override
	public void run() {
		// Any failure, such as getChildAt returning null, is logged, and the rest of the move is
		// skipped.
		try {
			int[] targetLocation = new int[2];
			View endTarget = this.activity.tingtingGridView
					.getChildAt(this.activity.tingtingGridView.getLastVisiblePosition());
			endTarget.getLocationInWindow(targetLocation);
			this.activity.animateToTarget(this.view, this.location, targetLocation, this.item, this.activity.dragGridView);
			this.activity.dragAdapter.setSelectedPosition(this.position);
		} catch (Exception ex) {
			Log.e("MoveFullItemRunnable", "move item animation failed", ex);
		}
	}
}
