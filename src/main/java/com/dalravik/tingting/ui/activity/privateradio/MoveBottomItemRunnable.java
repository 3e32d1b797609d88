/*
 * Runs later to animate a tile from the custom style grid to the end of dragGridView. The window
 * position of dragGridView's last visible child is the target. animateToTarget receives
 * customGridView as the grid, and the moved position is then marked selected in
 * customStyleAdapter.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.bean.CategoryItem;

class MoveBottomItemRunnable implements Runnable {
	private final StyleSelectManagerActivity activity;
	private final ImageView view;
	private final int[] location;
	private final CategoryItem item;
	private final int position;
	
	MoveBottomItemRunnable(StyleSelectManagerActivity activity, ImageView view, int[] location,
			CategoryItem item, int position) {
		this.activity = activity;
		this.view = view;
		this.location = location;
		this.item = item;
		this.position = position;
	}

	@Override
	public void run() {
		// If getChildAt returns null or any step throws, the move is dropped silently and nothing
		// is marked selected.
		try {
			int[] targetLocation = new int[2];
			View endTarget = this.activity.dragGridView
					.getChildAt(this.activity.dragGridView.getLastVisiblePosition());
			endTarget.getLocationInWindow(targetLocation);
			this.activity.animateToTarget(this.view, this.location, targetLocation, this.item, this.activity.customGridView);
			this.activity.customStyleAdapter.setSelectedPosition(this.position);
		} catch (Exception ex) {

		}
	}
}
