package com.dalravik.tingting.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalravik.tingting.core.TTApplication;

/**
 * 网络状态。不带 Context 的方法使用 TTApplication 的 Context。
 */
public class NetworkUtil {

	/** 没有网络 */
	private static final int NETWORK_NONE = 0;
	/** Wi-Fi（以及以太网等不计流量的连接） */
	private static final int NETWORK_WIFI = 1;
	/** 移动网络 */
	private static final int NETWORK_MOBILE = 2;

	/**
	 * 当前是否有可用的网络连接
	 */
	public static boolean isNetworkAvailable() {
		NetworkInfo info = getActiveNetwork(TTApplication.getAppContext());
		return info != null && info.isConnected();
	}

	/**
	 * 同 isNetworkAvailable
	 */
	public static boolean isConnected() {
		return isNetworkAvailable();
	}

	/**
	 * 同 isNetworkAvailable
	 */
	public static boolean isNetworkConnected() {
		return isNetworkAvailable();
	}

	/**
	 * 当前是否连着 Wi-Fi
	 */
	public static boolean isWifiConnected() {
		return getNetworkType(TTApplication.getAppContext()) == NETWORK_WIFI;
	}

	/**
	 * 网络类型：1 Wi-Fi，2 移动网络，0 没有网络
	 */
	public static int getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		return info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_WIFI;
	}

	/**
	 * 同 getNetworkType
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
