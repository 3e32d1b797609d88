package com.dalravik.tingting.common.util.format;

/**
 * How counts and names are shown: counts from ten thousand on in 万 or 亿, with one decimal (12000
 * shows as 1.2万).
 */
public class CommentCountFormatter {

	private static final int TEN_THOUSAND = 10000;
	private static final int HUNDRED_MILLION = 100000000;

	/**
	 * Below ten thousand as is, else in 万 or 亿 with one decimal rounded down, left out when it is 0
	 */
	public static String format(int count) {
		if (count < TEN_THOUSAND) {
			return String.valueOf(count);
		}
		if (count < HUNDRED_MILLION) {
			return withOneDecimal(count, TEN_THOUSAND) + "万";
		}
		return withOneDecimal(count, HUNDRED_MILLION) + "亿";
	}

	/**
	 * A name longer than maxLength characters is cut and ends with "..."; null shows as an empty
	 * string
	 */
	public static String format(String name, int maxLength) {
		if (name == null) {
			return "";
		}
		if (name.length() <= maxLength) {
			return name;
		}
		return name.substring(0, maxLength) + "...";
	}

	private static String withOneDecimal(int count, int unit) {
		long tenths = (long) count * 10 / unit;
		long whole = tenths / 10;
		long decimal = tenths % 10;
		return decimal == 0 ? String.valueOf(whole) : whole + "." + decimal;
	}
}
