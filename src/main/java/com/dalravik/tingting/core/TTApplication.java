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
 * 应用入口：保存全局 Context，启动时初始化配置、图片加载和播放缓存目录，启动推送服务和心跳闹钟，
 * 并持有定位客户端与最近一次定位结果。
 */
public class TTApplication extends Application {
	/**
	 * 推送服务的 api key
	 */
	private static final String PUSH_API_KEY = "tingting_push_api_key";

	private static TTApplication instance;

	/**
	 * 定位客户端，locationService 与 locationClient 是同一个
	 */
	public LocationClient locationClient;
	public LocationClient locationService;

	/**
	 * 最近一次定位结果，定位前为 null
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

	public static Context g() {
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

	public static Resources h() {
		return instance.getResources();
	}

	public static Resources getAppResources() {
		return instance.getResources();
	}

	public LocationClient getLocationClient() {
		return locationClient;
	}

	/**
	 * 在新线程里请求一次定位
	 */
	public Thread getWorkerThread() {
		return new Thread(new LocationRequestRunnable(locationClient));
	}

	final void setLocation(Address address) {
		location = address;
	}

	/**
	 * 最近一次定位结果
	 */
	public Address getUserInfo() {
		return location;
	}

	/**
	 * 定位到的省（直辖市为市名）
	 */
	public String getUserLocation() {
		return location == null ? null : location.getAdminArea();
	}

	/**
	 * 定位到的城市
	 */
	public String getLocationCity() {
		return location == null ? null : location.getLocality();
	}

	public String getCityName() {
		return getLocationCity();
	}

	/**
	 * 退出应用：结束本进程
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
