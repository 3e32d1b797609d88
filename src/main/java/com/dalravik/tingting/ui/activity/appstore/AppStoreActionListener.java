/*
 * Callbacks through which app store views hand a chosen app up to be downloaded or installed.
 */
package com.dalravik.tingting.ui.activity.appstore;

import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;

public interface AppStoreActionListener {
	void onDownload(AppStoreAppInfo info);
	void onInstall(AppStoreAppInfo info);
}
