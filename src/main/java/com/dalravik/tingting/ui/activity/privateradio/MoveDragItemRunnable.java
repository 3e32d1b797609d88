/*
 * Runs later to animate a tile to the end of customGridView, taking the window position of that
 * grid's last visible child as the target. animateToTarget receives dragGridView as the grid, and
 * then dragAdapter marks the position as selected.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.bean.CategoryItem;

class MoveDragItemRunnable implements Runnable {
	private final StyleSelectManagerActivity activity;
	private final ImageView view;
	private final int[] location;
	private final CategoryItem item;
	private final int position;
	
	MoveDragItemRunnable(StyleSelectManagerActivity activity, ImageView view, int[] location,
			CategoryItem item, int position) {
		this.activity = activity;
		this.view = view;
		this.location = location;
		this.item = item;
		this.position = position;
	}

	@Override
	public void run() {
		// A null child or any other exception ends the run with no log, and the position is not
		// selected.
		try {
			int[] targetLocation = new int[2];
			View endTarget = this.activity.customGridView
					.getChildAt(this.activity.customGridView.getLastVisiblePosition());
			endTarget.getLocationInWindow(targetLocation);
			this.activity.animateToTarget(this.view, this.location, targetLocation, this.item, this.activity.dragGridView);
			this.activity.dragAdapter.setSelectedPosition(this.position);
		} catch (Exception ex) {

		}
	}
}
