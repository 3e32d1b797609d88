package com.dalravik.tingting.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.util.IntentExtras;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 定位客户端。本机所在的省和城市取自主配置的 "location_province"、"location_city"（缺省为北京市）；
 * 每次定位在主线程上得出结果，交给 TTApplication 保存，再以本地广播通知等待定位结果的界面。
 * 定位进行中再次请求不会重复定位。
 */
public class LocationClient {
	public static final String KEY_PROVINCE = "location_province";
	public static final String KEY_CITY = "location_city";
	public static final String DEFAULT_CITY = "北京市";

	private final TTApplication application;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean locating;

	public LocationClient(TTApplication application) {
		this.application = application;
	}

	/**
	 * 启动定位，随即定位一次
	 */
	public void start() {
		requestLocation();
	}

	/**
	 * 请求定位一次，结果以广播通知
	 */
	public synchronized void requestLocation() {
		if (locating) {
			return;
		}
		locating = true;
		handler.post(new LocateRunnable());
	}

	final void onLocated() {
		SharedPreferences prefs = AppContextProvider.getContext();
		Address address = new Address(Locale.CHINA);
		address.setAdminArea(prefs.getString(KEY_PROVINCE, DEFAULT_CITY));
		address.setLocality(prefs.getString(KEY_CITY, DEFAULT_CITY));
		application.setLocation(address);
		synchronized (this) {
			locating = false;
		}
		// 各界面监听的动作名不同，每个不同的动作发一次
		Set<String> actions = new LinkedHashSet<String>();
		actions.add(IntentExtras.LOCATION_ACTION);
		actions.add(IntentExtras.ACTION_LOCATION_RESULT);
		actions.add(IntentExtras.ACTION_NATIVE_AREA);
		actions.add(IntentExtras.ACTION_AREA_LOCATED);
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(application);
		for (String action : actions) {
			broadcastManager.sendBroadcast(new Intent(action));
		}
	}

	final class LocateRunnable implements Runnable {
		@Override
		public void run() {
			onLocated();
		}
	}
}
