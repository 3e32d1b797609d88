package com.dalravik.tingting.common.util.format;

/**
 * 数量和名称的显示格式：一万以上的数量以“万”“亿”为单位，保留一位小数（如 12000 显示为 1.2万）。
 */
public class CommentCountFormatter {

	private static final int TEN_THOUSAND = 10000;
	private static final int HUNDRED_MILLION = 100000000;

	/**
	 * 小于一万原样显示，否则换算为“万”或“亿”，一位小数向下取，小数为 0 时省略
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
	 * 名称超过 maxLength 个字符时截断并加“...”；null 显示为空串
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
