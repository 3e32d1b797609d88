/*
 * Taps the activity's vodRadio button from code, reached through the InitSelectionThread holder.
 * performClick touches a view, so this must run on the main thread.
 */
package com.dalravik.tingting.ui.activity.privateradio;

class PerformClickRunnable implements Runnable {
	
	final MyFavoriteVodActivity.InitSelectionThread holder;
	
	PerformClickRunnable(MyFavoriteVodActivity.InitSelectionThread holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.vodRadio.performClick();
	}
}
