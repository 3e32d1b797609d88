/*
 * Runs on the fragment's handler once a page of stations has arrived. It hides the loading and
 * empty views, then redraws the list through updateAdapter().
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

class PopMusicUpdateRunnable implements Runnable {

	final PopMusicLoadTask task;

	PopMusicUpdateRunnable(PopMusicLoadTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.fragment.loadingView.setVisibility(View.GONE);
		task.fragment.emptyView.setVisibility(View.GONE);
		task.fragment.updateAdapter();
	}
	
}
