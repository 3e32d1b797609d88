package com.dalravik.tingting.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.location.Address;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.play.AudioUtil;
import com.dalravik.tingting.services.ServiceHelper;
import com.dalravik.tingting.util.ImageLoader;

/**
 * The application: keeps the global Context; at start sets up the prefs, image loading and the play
 * cache folder, starts the push service and the heartbeat alarm, and holds the location client and
 * the last location.
 */
public class TTApplication extends Application {
	/**
	 * The push service's api key
	 */
	private static final String PUSH_API_KEY = "tingting_push_api_key";

	private static TTApplication instance;

	/**
	 * The location client; locationService and locationClient are the same one
	 */
	public LocationClient locationClient;
	public LocationClient locationService;

	/**
	 * The last location; null before locating
	 */
	private Address location;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AppContextProvider.init(this);
		ImageLoader.init(this);
		AudioUtil.prepareCacheFolder(this);
		locationClient = new LocationClient(this);
		locationService = locationClient;
		PushManager.startWork(this, PushConstants.LOGIN_TYPE_API_KEY, PUSH_API_KEY);
		ServiceHelper.scheduleHeartbeatAlarm(this);
	}

	public static TTApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	public static Context getAppInstance() {
		return instance;
	}

	public static Resources getAppResources() {
		return instance.getResources();
	}

	public LocationClient getLocationClient() {
		return locationClient;
	}

	/**
	 * Asks for a location once, on a new thread
	 */
	public Thread getWorkerThread() {
		return new Thread(new LocationRequestRunnable(locationClient));
	}

	final void setLocation(Address address) {
		location = address;
	}

	/**
	 * The last location
	 */
	public Address getLocation() {
		return location;
	}

	/**
	 * The located province (the city's name for a municipality)
	 */
	public String getUserLocation() {
		return location == null ? null : location.getAdminArea();
	}

	/**
	 * The located city
	 */
	public String getLocationCity() {
		return location == null ? null : location.getLocality();
	}

	public String getCityName() {
		return getLocationCity();
	}

	/**
	 * Exits the app: ends this process
	 */
	public void exit() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	static final class LocationRequestRunnable implements Runnable {
		final LocationClient client;

		LocationRequestRunnable(LocationClient client) {
			this.client = client;
		}

		@Override
		public void run() {
			client.requestLocation();
		}
	}
}
