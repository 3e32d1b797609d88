/*
 * Keeps a like status and a like count for six content keys ("fmfav", "privateFmFav", "voidFav",
 * "privateProgramFav", "albumFav", "specialFav") in the favorites preferences, one string per key.
 * A setter writes the whole value in the form "count/status". Two readers split that value on "/",
 * one returning the like flag and the other the count. The readers never write, so a value stays
 * as last set until its setter runs again. Every key repeats the same set, is and count pattern
 * with only the key name changing.
 */
package com.dalravik.tingting.account;

import com.dalravik.tingting.util.PreferenceUtil;

/**
 * 数据喜欢喜欢缓存
 * 属性1/属性2
 * 属性1喜欢数，属性2当前状态，1喜欢，0不喜欢
 */
public class FavoritePrefs {

	// 喜欢状态
	public static String enabledFlag = "1";
	public static String disabledFlag = "0";

	// fm喜欢
	public static void setFmFav(String value) {
		// Stored as given with no format check, so callers must pass "count/status", for example
		// "12/1" for twelve likes and currently liked.
		PreferenceUtil.putString(AppContextProvider.getFavPrefs(), "fmfav", value);
	}

	public static boolean isFmFav() {
		// split drops trailing empty parts, so "12/" yields one element and returns false, the
		// same as a value with no slash at all.
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "fmfav").split("/");
		if (value.length > 1) {
			// 是否喜欢了，1喜欢
			String status = value[1];
			// Only an exact "1" counts as liked; "12/0" or "12/ 1" both give false.
			if (status.equals(enabledFlag)) {
				return true;
			}
		}
		return false;
	}

	public static int getFmFavCount() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "fmfav").split("/");
		if (value.length > 1) {
			// The part before the first slash is parsed as the count, so "12/1" gives 12; a
			// non-numeric part such as "x/1" makes parseInt throw NumberFormatException instead of
			// returning 0.
			return Integer.parseInt(value[0]);
		}
		// Reached when the value has fewer than two parts, so "12" alone reads as a count of 0.
		return 0;
	}

	// 私人FM喜欢
	public static void setPrivateFmFav(String value) {
		// Same "count/status" format as "fmfav", stored under "privateFmFav" and parsed the same
		// way by the two readers below.
		PreferenceUtil.putString(AppContextProvider.getFavPrefs(), "privateFmFav", value);
	}

	public static boolean isPrivateFmFav() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "privateFmFav").split("/");
		if (value.length > 1) {
			// 是否喜欢了，1喜欢
			String status = value[1];
			if (status.equals(enabledFlag)) {
				return true;
			}
		}
		return false;
	}

	public static int getPrivateFmFavCount() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "privateFmFav").split("/");
		if (value.length > 1) {
			return Integer.parseInt(value[0]);
		}
		return 0;
	}

	// 声音喜欢
	public static void setVoidFav(String value) {
		// Same format again under "voidFav"; a value like "3/0" reads as not liked with count 3.
		PreferenceUtil.putString(AppContextProvider.getFavPrefs(), "voidFav", value);
	}

	public static boolean isVoidFav() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "voidFav").split("/");
		if (value.length > 1) {
			// 是否喜欢了，1喜欢
			String status = value[1];
			if (status.equals(enabledFlag)) {
				return true;
			}
		}
		return false;
	}

	public static int getVoidFavCount() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "voidFav").split("/");
		if (value.length > 1) {
			return Integer.parseInt(value[0]);
		}
		return 0;
	}

	// 私密节目喜欢
	public static void setPrivateProgramFav(String value) {
		// Same format under "privateProgramFav".
		PreferenceUtil.putString(AppContextProvider.getFavPrefs(), "privateProgramFav", value);
	}

	public static boolean isPrivateProgramFav() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "privateProgramFav").split("/");
		if (value.length > 1) {
			// 是否喜欢了，1喜欢
			String status = value[1];
			if (status.equals(enabledFlag)) {
				return true;
			}
		}
		return false;
	}

	public static int getPrivateProgramFavCount() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "privateProgramFav").split("/");
		if (value.length > 1) {
			return Integer.parseInt(value[0]);
		}
		return 0;
	}

	// 专辑喜欢
	public static void setAlbumFav(String value) {
		// Same format under "albumFav".
		PreferenceUtil.putString(AppContextProvider.getFavPrefs(), "albumFav", value);
	}

	public static boolean isAlbumFav() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "albumFav").split("/");
		if (value.length > 1) {
			// 是否喜欢了，1喜欢
			String status = value[1];
			if (status.equals(enabledFlag)) {
				return true;
			}
		}
		return false;
	}

	public static int getAlbumFavCount() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "albumFav").split("/");
		if (value.length > 1) {
			return Integer.parseInt(value[0]);
		}
		return 0;
	}

	// special 喜欢
	public static void setSpecialFav(String value) {
		// Same format under "specialFav"; a malformed count here also throws from
		// getSpecialFavCount.
		PreferenceUtil.putString(AppContextProvider.getFavPrefs(), "specialFav", value);
	}

	public static boolean isSpecialFav() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "specialFav").split("/");
		if (value.length > 1) {
			// 是否喜欢了，1喜欢
			String status = value[1];
			if (status.equals(enabledFlag)) {
				return true;
			}
		}
		return false;
	}

	public static int getSpecialFavCount() {
		String[] value = PreferenceUtil.getString(AppContextProvider.getFavPrefs(), "specialFav").split("/");
		if (value.length > 1) {
			return Integer.parseInt(value[0]);
		}
		return 0;
	}

}
