/*
 * Caches string values by key and page by handing every read, write, freshness check and context
 * change to one SharedPrefStore built from the given Context.
 */
package com.dalravik.tingting.account;

import android.content.Context;

/**
 * 对字符类型的数据设置过期时间
 */
public class TimedStringCache {
	private SharedPrefStore store;

	public TimedStringCache(Context context) {
		store = new SharedPrefStore(context);
	}

	public boolean isFresh(String key, String page) {
		// Passes a fixed 300 as the third argument, so every caller of this class shares that one
		// freshness limit.
		return store.isFresh(key, page, 300);
	}

	public String getValue(String key, String page) {
		return store.getValue(key, page);
	}

	public void putValue(String key, String value, String page) {
		store.putValue(key, value, page);
	}

	public void attachContext(Context ctx) {
		store.attachContext(ctx);
	}
}
