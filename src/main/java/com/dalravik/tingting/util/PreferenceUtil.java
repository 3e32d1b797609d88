/*
 * Static helpers around SharedPreferences for strings, ints, longs and booleans. Each write opens
 * its own Editor and calls commit(), which writes to disk synchronously on the calling thread, so
 * separate puts cost separate disk writes. The getters return the caller's default for an absent
 * key, except getString, which falls back to the empty string. The last two helpers open a
 * preferences file by name, in private mode, themselves.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 
 * 数据存储的工具类
 * 
 * 
 */
public class PreferenceUtil {
	/**
	 * string与value，key保存在sharePreference
	 */
	public static void putString(SharedPreferences preference, String key,
			String value) {
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(key, value);
		edit.commit();
	}

	/**
	 * 读取key对应的字符串，默认为空串
	 */
	public static String getString(SharedPreferences preference, String key) {
		// A missing key and a stored empty string both come back as "", so callers cannot tell
		// them apart.
		String result = preference.getString(key, "");
		return result;
	}

	/**
	 * map键值对存储在sharePrefrenece中
	 */
	public static void putAll(SharedPreferences preference,
			Map<String, String> values) {
		SharedPreferences.Editor edit = preference.edit();
		// All entries share one Editor and one commit, so the whole map is written in a single
		// disk write.
		for (Map.Entry<String, String> entry : values.entrySet()) {
			edit.putString(entry.getKey(), entry.getValue());
		}
		edit.commit();
	}

	/**
	 * int类型的key存放在pf中
	 */
	public static void putInt(SharedPreferences preference, String key, int value) {
		SharedPreferences.Editor edit = preference.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	/**
	 * int类型的key
	 */
	public static int getInt(SharedPreferences preference, String key,
			int def_value) {
		int value = preference.getInt(key, def_value);
		return value;
	}

	/**
	 * long类型的key存在pf中
	 */
	public static void putLong(SharedPreferences preference, String key,
			long value) {
		SharedPreferences.Editor edit = preference.edit();
		edit.putLong(key, value);
		edit.commit();
	}

	/**
	 * long类型的key
	 */
	public static long getLong(SharedPreferences preference, String key,
			long def_value) {
		long value = preference.getLong(key, def_value);
		return value;
	}

	/**
	 * boolean类型的key，存在pf中
	 */
	public static void putBoolean(SharedPreferences preference, String key,
			boolean value) {
		SharedPreferences.Editor edit = preference.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	/**
	 * boolean类型的key
	 */
	public static boolean getBoolean(SharedPreferences preference, String key,
			boolean def_value) {
		boolean value = preference.getBoolean(key, def_value);
		return value;
	}

	/**
	 * 从名为 key 的配置中移除 value 对应的项
	 */
	public static void removeKey(Context context, String key, int value) {
		SharedPreferences preferences = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The int becomes the key text, so a value of 42 removes key "42" from the file named by
		// key.
		editor.remove(value + "");
		editor.commit();
	}

	/**
	 * 清空数据
	 */
	public static void clearPreferences(Context context, String name) {
		SharedPreferences preferences = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		// clear() marks every key in the file named name for removal, and commit() applies it.
		edit.clear().commit();

	}
}
