/*
 * Passes a click on an app's download control to the AppStoreView's listener as onDownload, with
 * the app info given at construction; with no listener set, the click does nothing.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.view.View;

import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;

 class AppStoreViewDownloadClickListener implements View.OnClickListener {
	final AppStoreAppInfo info;
	final AppStoreView view;

    AppStoreViewDownloadClickListener(AppStoreView view, AppStoreAppInfo info) {
    	this.view = view;
    	this.info = info;
    }

	@Override
	public void onClick(View v) {
		if (view.listener != null) {
			view.listener.onDownload(info);
		}
	}
}
