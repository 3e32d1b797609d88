package com.dalravik.tingting.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.core.TTApplication;

/**
 * Device and client facts, sent to the server with requests
 */
public class DeviceInfo {

	/**
	 * Timeout of network requests, in seconds (HttpRequester uses 30)
	 */
	private static final int TIMEOUT_SECONDS = 30;

	/**
	 * The client id: as getClientId
	 */
	public static String getClient() {
		return getClientId();
	}

	/**
	 * The client id: made on first use and saved in the prefs, unchanged after
	 */
	public static String getClientId() {
		return AppPrefs.getUuid();
	}

	/**
	 * The client version: the package's versionName
	 */
	public static String getClientVersion() {
		return LogoutHelper.getVersionName();
	}

	/**
	 * Timeout, in seconds
	 */
	public static String getTimeout() {
		return String.valueOf(TIMEOUT_SECONDS);
	}

	/**
	 * Whether the package is debuggable (android:debuggable)
	 */
	public static boolean isDebuggable() {
		Context context = TTApplication.getAppContext();
		return context != null
				&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * The system version, e.g. "9"
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * The device model
	 */
	public static String getDeviceModel() {
		return Build.MODEL;
	}
}
