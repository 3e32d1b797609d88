package com.dalravik.tingting.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalravik.tingting.core.TTApplication;

/**
 * Network state. Methods without a Context use TTApplication's Context.
 */
public class NetworkUtil {

	/** No network */
	private static final int NETWORK_NONE = 0;
	/** Wi-Fi (and unmetered connections such as Ethernet) */
	private static final int NETWORK_WIFI = 1;
	/** Mobile data */
	private static final int NETWORK_MOBILE = 2;

	/**
	 * Whether a network connection is available
	 */
	public static boolean isNetworkAvailable() {
		NetworkInfo info = getActiveNetwork(TTApplication.getAppContext());
		return info != null && info.isConnected();
	}

	/**
	 * Same as isNetworkAvailable
	 */
	public static boolean isConnected() {
		return isNetworkAvailable();
	}

	/**
	 * Same as isNetworkAvailable
	 */
	public static boolean isNetworkConnected() {
		return isNetworkAvailable();
	}

	/**
	 * Whether Wi-Fi is connected
	 */
	public static boolean isWifiConnected() {
		return getNetworkType(TTApplication.getAppContext()) == NETWORK_WIFI;
	}

	/**
	 * The network type: 1 Wi-Fi, 2 mobile data, 0 no network
	 */
	public static int getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		return info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_WIFI;
	}

	/**
	 * Same as getNetworkType
	 */
	public static int getNetworkState(Context context) {
		return getNetworkType(context);
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
