/*
 * Runs later to animate a tile from the system style grid to the end of dragGridView. The target
 * is the window position of dragGridView's last visible child. tingtingGridView is passed as the
 * grid, and otherAdapter then marks the moved position as selected.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.bean.CategoryItem;

class MoveOtherItemRunnable implements Runnable {
	private final StyleSelectManagerActivity activity;
	private final ImageView view;
	private final int[] location;
	private final CategoryItem item;
	private final int position;
	
	MoveOtherItemRunnable(StyleSelectManagerActivity activity, ImageView view, int[] location,
			CategoryItem item, int position) {
		this.activity = activity;
		this.view = view;
		this.location = location;
		this.item = item;
		this.position = position;
	}
	@Override
	public void run() {
		// Exceptions are logged under this class's tag, and the selection is skipped.
		try {
			int[] targetLocation = new int[2];
			View endTarget = this.activity.dragGridView
					.getChildAt(this.activity.dragGridView.getLastVisiblePosition());
			endTarget.getLocationInWindow(targetLocation);
			this.activity.animateToTarget(this.view, this.location, targetLocation, this.item, this.activity.tingtingGridView);
			this.activity.otherAdapter.setSelectedPosition(this.position);
		} catch (Exception ex) {
			Log.e("MoveOtherItemRunnable", "Failed to move item to dragGridView", ex);
		}
	}
}
