package com.dalravik.tingting.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 带时间戳的字符串存储：每个 key 加 flag 存一份值和写入时间，写在缓存配置里，
 * 因此 AppContextProvider.clearCache 也会清掉它。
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

	private static String valueKey(String key, String flag) {
		return key + "#" + flag;
	}

	/**
	 * 有值且写入不超过 seconds 秒时为 true
	 */
	public boolean isFresh(String key, String flag, int seconds) {
		SharedPreferences prefs = prefs();
		String name = valueKey(key, flag);
		if (!prefs.contains(name)) {
			return false;
		}
		long savedAt = prefs.getLong(name + "#time", 0L);
		return System.currentTimeMillis() - savedAt < seconds * 1000L;
	}

	public String getValue(String key, String flag) {
		return prefs().getString(valueKey(key, flag), "");
	}

	public void putValue(String key, String value, String flag) {
		String name = valueKey(key, flag);
		prefs().edit().putString(name, value).putLong(name + "#time", System.currentTimeMillis()).commit();
	}
}
