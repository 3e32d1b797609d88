package com.dalravik.tingting.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 预约提醒用到的日期时间换算，日期时间串为 "yyyy-MM-dd HH:mm[:ss]"
 */
public class DateUtil {

	/**
	 * 当前日期时间 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String now() {
		return TimeUtils.now();
	}

	/**
	 * 日期时间串换算成毫秒时间戳；不能解析时为 0
	 */
	public static long toMillis(String dateTime) {
		String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
		for (String pattern : patterns) {
			try {
				return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateTime.trim()).getTime();
			} catch (ParseException e) {
				// try the pattern without seconds
			}
		}
		return 0L;
	}

	/**
	 * 比较两个日期时间：a 早于 b 为 -1，相同为 0，晚于为 1；不能解析时抛出 ParseException
	 */
	public static int compareDateTime(String a, String b) throws ParseException {
		return TimeUtils.compareDateTime(a, b);
	}
}
