package com.dalravik.tingting.ui.activity.privateradio;

/**
 * Reaches the activity through the InitSelectionThread holder and simulates a tap on vodRadio.
 */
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
