/*
 * Finishes the animation that moves a style tile between grids in StyleSelectManagerActivity.
 * While it runs, the activity's item clicks are disabled. When it ends, the temporary view is
 * removed from its container and one adapter drops its selected item; which adapter is chosen by
 * the class of the grid that was passed in.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.dalravik.tingting.view.DragGrid;
import com.dalravik.tingting.view.FullGridView;

class DragAnimationListener implements Animation.AnimationListener {
	private final StyleSelectManagerActivity activity;
	private final ViewGroup container;
	private final View removedView;
	private final GridView gridView;
	
	DragAnimationListener(StyleSelectManagerActivity activity, ViewGroup container, View removedView, GridView gridView) {
		this.activity = activity;
		this.container = container;
		this.removedView = removedView;
		this.gridView = gridView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.activity.itemClickDisabled = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// container中移除加入的view
		this.container.removeView(this.removedView);
		// 设置可见
		if(this.gridView instanceof DragGrid){
			this.activity.otherAdapter.setShowLastItem(true);
			this.activity.otherAdapter.notifyDataSetChanged();
			// 根据gridview选中状态移除item
			this.activity.dragAdapter.removeSelected();
		}else if(this.gridView instanceof FullGridView){
			this.activity.dragAdapter.setDeleteMode(true);
			this.activity.dragAdapter.notifyDataSetChanged();
			// 根据gridview选中状态移除item
			this.activity.otherAdapter.removeSelected();
		}else{
			this.activity.dragAdapter.setDeleteMode(true);
			this.activity.dragAdapter.notifyDataSetChanged();
			// 根据gridview选中状态移除item
			this.activity.customStyleAdapter.removeSelected();
		}
		
		// Clicks are allowed again only after the selected item has been removed.
		this.activity.itemClickDisabled = false;
	}

}
