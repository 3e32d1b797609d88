package com.dalravik.tingting.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date and time conversions for the reservation reminders; date-times are "yyyy-MM-dd HH:mm[:ss]"
 */
public class DateUtil {

	/**
	 * The date and time now, "yyyy-MM-dd HH:mm:ss"
	 */
	public static String now() {
		return TimeUtils.now();
	}

	/**
	 * A date-time as milliseconds; 0 when it can't be parsed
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
	 * Compares two date-times: -1 when a is before b, 0 when equal, 1 when after; throws
	 * ParseException when one can't be parsed
	 */
	public static int compareDateTime(String a, String b) throws ParseException {
		return TimeUtils.compareDateTime(a, b);
	}
}
