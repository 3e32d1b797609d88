package com.dalravik.tingting.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings stored with a time stamp: each key plus page keeps a value and the time it was written,
 * in the cache prefs, so AppContextProvider.clearCache clears them too.
 */
public class SharedPrefStore {
	private Context context;

	public SharedPrefStore(Context context) {
		this.context = context;
	}

	public void attachContext(Context ctx) {
		context = ctx;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(AppContextProvider.PREFS_CACHE, Context.MODE_PRIVATE);
	}

	private static String valueKey(String key, String page) {
		return key + "#" + page;
	}

	/**
	 * True when there is a value written no more than seconds ago
	 */
	public boolean isFresh(String key, String page, int seconds) {
		SharedPreferences prefs = prefs();
		String name = valueKey(key, page);
		if (!prefs.contains(name)) {
			return false;
		}
		long savedAt = prefs.getLong(name + "#time", 0L);
		return System.currentTimeMillis() - savedAt < seconds * 1000L;
	}

	public String getValue(String key, String page) {
		return prefs().getString(valueKey(key, page), "");
	}

	public void putValue(String key, String value, String page) {
		String name = valueKey(key, page);
		prefs().edit().putString(name, value).putLong(name + "#time", System.currentTimeMillis()).commit();
	}
}
