package com.dalravik.tingting.account;

import android.content.Context;

/**
 * 对字符类型的数据设置过期时间
 */
public class TimedStringCache {
	/**
	 * Expiry and storage are delegated here. This class only fixes the freshness window.
	 */
	private SharedPrefStore store;

	public TimedStringCache(Context context) {
		store = new SharedPrefStore(context);
	}

	public boolean isFresh(String key, String flag) {
		// Every key uses the same fixed freshness window of 300, in whatever unit
		// SharedPrefStore.isFresh expects.
		return store.isFresh(key, flag, 300);
	}

	public String getValue(String key, String flag) {
		return store.getValue(key, flag);
	}

	public void putValue(String key, String value, String flag) {
		store.putValue(key, value, flag);
	}

	public void attachContext(Context ctx) {
		store.attachContext(ctx);
	}
}
