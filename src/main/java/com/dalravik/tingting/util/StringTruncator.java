package com.dalravik.tingting.util;

import android.text.TextUtils;

/**
 * 字符串截断器
 *
 */
public class StringTruncator {
	
	/**
	 * Truncate string to 4 chars. If the string is longer than 4 chars, its
	 * first 4 chars followed by three points ('...') are returned.
	 * 
	 * @param str string to truncate
	 * @return truncated string, or "" for an empty or null string
	 */
	public static String truncateToFour(final String str) {

		String result = "";
		if (TextUtils.isEmpty(str))
			return result;
		int len = str.length();
		if (len <= 4) {
			result = str;
		} else {
			// Length counts UTF-16 units, so "abcdefg" becomes "abcd..." and a surrogate pair can
			// be cut in half.
			result = str.substring(0, 4) + "...";
		}
		return result;
	}
	
	/**
	 * Same rule with a limit of five, so "abcdefg" becomes "abcde...".
	 */
	public static String truncateToFive(String str) {
		String result = "";
		if (TextUtils.isEmpty(str))
			return result;
		int len = str.length();
		if (len <= 5) {
			result = str;
		} else {
			result = str.substring(0, 5) + "...";
		}
		return result;
	}
}
