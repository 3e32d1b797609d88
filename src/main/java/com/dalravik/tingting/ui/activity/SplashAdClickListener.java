/*
 * Handles a tap on the splash advert. It sets advertClicked, then starts home with a web view
 * above it, passing the advert URL in the wv_url extra, so leaving the web view returns to home.
 * The flag makes SplashExitTimerTask finish the splash instead of opening home a second time.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;

class SplashAdClickListener implements View.OnClickListener {

	final SplashActivity activity;
	
	final String url;
	
	SplashAdClickListener(SplashActivity activity,String url){
		this.activity = activity;
		this.url = url;
	}
		@Override
		public void onClick(View v) {
			activity.advertClicked = true;
			Intent home = new Intent(activity,
					HomeActivity.class);
			Intent wvAct = new Intent(activity,
					WebViewActivity.class);
			wvAct.putExtra("wv_url", url);
			final Intent[] intents = { home, wvAct };
			activity.startActivities(intents);
		}
}
