/*
 * Opens the home screen, posted by the popup's empty-state button. The pageIndex extra is 1 from
 * the favorites tab and 0 from the history tab.
 */
package com.dalravik.tingting.miniplayer;

import android.content.Intent;

import com.dalravik.tingting.ui.activity.home.HomeActivity;

class OpenHomeRunnable implements Runnable {
	
	final MiniPlayerPopup popup;
	
	OpenHomeRunnable(final MiniPlayerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void run() {
		Intent homeIntent = new Intent(popup.context, HomeActivity.class);
		if(popup.showingFavorites)  
			homeIntent.putExtra("pageIndex", 1);
		else
			homeIntent.putExtra("pageIndex", 0);
		popup.context.startActivity(homeIntent);
	}
}
