package com.dalravik.tingting.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to the prefs files. init is called once by TTApplication.onCreate. getMainPrefs is the main
 * prefs; getCachePrefs the cache prefs (date stamps of data, refresh times and the network request
 * cache), emptied by clearCache when the server asks the client to clear its cache; getFavPrefs
 * holds the current user's likes, emptied through getPreferences after a login; getPlayPrefs holds
 * what is playing.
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
	 * The main prefs
	 */
	public static SharedPreferences getMainPrefs() {
		return open(PREFS_MAIN);
	}

	/**
	 * The cache prefs
	 */
	public static SharedPreferences getCachePrefs() {
		return open(PREFS_CACHE);
	}

	/**
	 * The likes
	 */
	public static SharedPreferences getFavPrefs() {
		return open(PREFS_FAVORITE);
	}

	/**
	 * What is playing
	 */
	public static SharedPreferences getPlayPrefs() {
		return open(PREFS_PLAY);
	}

	/**
	 * The prefs that belong to the user and are emptied when the user changes: the likes
	 */
	public static SharedPreferences getPreferences() {
		return getFavPrefs();
	}

	/**
	 * Clears the client cache: date stamps, refresh times and the network request cache, so the
	 * next visit asks again
	 */
	public static void clearCache() {
		getCachePrefs().edit().clear().commit();
	}
}
