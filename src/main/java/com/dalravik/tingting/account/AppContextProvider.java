package com.dalravik.tingting.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 各个配置文件的入口。init 由 TTApplication.onCreate 调用一次。
 * getContext 为主配置；getAppContext 为缓存配置（数据的日期戳、刷新时间以及网络请求缓存），
 * 服务器要求清除客户端缓存时由 clearCache 清空；getFavPrefs 为当前用户的喜欢状态，
 * 登录成功后通过 getPreferences 清空；getPlayPrefs 为当前播放信息。
 */
public class AppContextProvider {
	static final String PREFS_MAIN = "tingting";
	static final String PREFS_CACHE = "tingting_cache";
	static final String PREFS_FAVORITE = "tingting_favorite";
	static final String PREFS_PLAY = "tingting_play";

	private static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	private static SharedPreferences open(String name) {
		return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * 主配置
	 */
	public static SharedPreferences getContext() {
		return open(PREFS_MAIN);
	}

	/**
	 * 缓存配置
	 */
	public static SharedPreferences getAppContext() {
		return open(PREFS_CACHE);
	}

	/**
	 * 喜欢状态
	 */
	public static SharedPreferences getFavPrefs() {
		return open(PREFS_FAVORITE);
	}

	/**
	 * 当前播放信息
	 */
	public static SharedPreferences getPlayPrefs() {
		return open(PREFS_PLAY);
	}

	/**
	 * 与用户相关、换用户时要清空的配置：即喜欢状态
	 */
	public static SharedPreferences getPreferences() {
		return getFavPrefs();
	}

	/**
	 * 清除客户端缓存：日期戳、刷新时间和网络请求缓存一并清空，下次进入时重新请求
	 */
	public static void clearCache() {
		getAppContext().edit().clear().commit();
	}
}
