/*
 * Reads and writes play settings in the play preferences, either one key at a time or as the
 * current-play trio of url, title and subtitle. saveCurrentPlay writes the three cur_play_ keys in
 * one putAll call, and getCurrentPlayInfo reads the same keys back. The key names in these two
 * methods must stay matched.
 */
package com.dalravik.tingting.account;

import android.content.SharedPreferences;

import com.dalravik.tingting.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayCache {
	/**
	 * 读取播放缓存中的设置信息
	 */
	public static String readPref(String key) {
		return PreferenceUtil.getString(AppContextProvider.getPlayPrefs(), key);
	}

	/**
	 * 写入播放缓存中的设置信息
	 */
	public static void writePref(String key, String value) {
		PreferenceUtil.putString(AppContextProvider.getPlayPrefs(), key, value);
	}

	/**
	 * 读取当前播放信息,保存到内存中
	 * 
	 */
	public static List<String> getCurrentPlayInfo() {
		List<String> playInfoList = new ArrayList<String>();
		SharedPreferences sharedPreferences = AppContextProvider.getPlayPrefs();
		// The list order is fixed as url, title, subtitle, so callers read indexes 0 to 2. A key
		// that was never saved comes back as "" through the getString default.
		playInfoList.add(sharedPreferences.getString("cur_play_url", ""));
		playInfoList.add(sharedPreferences.getString("cur_play_title", ""));
		playInfoList.add(sharedPreferences.getString("cur_play_subtitle", ""));
		return playInfoList;
	}

	/**
	 * 保存当前正在播放信息
	 * 
	 * @param url
	 * @param title
	 * @param subtitle
	 */
	public static void saveCurrentPlay(String url, String title, String subtitle) {
		Map<String, String> modifiedMap = new HashMap<String, String>();
		modifiedMap.put("cur_play_url", url);
		modifiedMap.put("cur_play_title", title);
		modifiedMap.put("cur_play_subtitle", subtitle);
		// Prints all three values to standard output on every save.
		System.out.println("PlayCache : " + modifiedMap.toString());
		PreferenceUtil.putAll(AppContextProvider.getPlayPrefs(), modifiedMap);
	}
}
