package com.dalravik.tingting.util;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.ShowTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers.
 * Units: an int length or timestamp is in seconds (server values); a long length is in
 * milliseconds (player positions, timers), except the server time (AppPrefs.getServerTime) and
 * the long timestamps passed with a TimeFormat, which are seconds. Dates are "yyyy-MM-dd", clock
 * times "HH:mm" or "HH:mm:ss", date-times "yyyy-MM-dd HH:mm[:ss]".
 */
public class TimeUtils {

	/**
	 * Date formats
	 */
	public enum TimeFormat {
		/** Month-day: the update date in lists, and the date stamps compared by day */
		TimeFormat1("MM-dd"),
		/** Year-month-day: appointment dates and the dates of live schedules */
		TimeFormat2("yyyy-MM-dd"),
		/** Year-month-day hour:minute:second */
		TimeFormat4("yyyy-MM-dd HH:mm:ss");

		private final String pattern;

		TimeFormat(String pattern) {
			this.pattern = pattern;
		}

		public String getPattern() {
			return pattern;
		}
	}

	/**
	 * Progress of a live programme in milliseconds: elapsed is the time played, duration the
	 * programme's length.
	 */
	public static class ProgramTimeInfo {
		public int elapsed;
		public int duration;

		ProgramTimeInfo(int elapsed, int duration) {
			this.elapsed = elapsed;
			this.duration = duration;
		}
	}

	private static final int SECONDS_PER_DAY = 24 * 60 * 60;

	private static final long MILLIS_PER_DAY = SECONDS_PER_DAY * 1000L;

	/**
	 * How long the selection data stays valid: 5 minutes, the request cache's default expiry.
	 */
	private static final long SELECTION_VALID_MILLIS = 5 * 60 * 1000L;

	/**
	 * Parse patterns for date-times, longest first, so that "yyyy-MM-dd HH:mm" does not stop
	 * before the seconds.
	 */
	private static final String[] DATE_TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
			"yyyy-MM-dd"};

	/**
	 * The current time in the given format.
	 */
	public static String getCurrentTime(TimeFormat format) {
		return formatDate(format.getPattern(), new Date());
	}

	/**
	 * Same as getCurrentTime(TimeFormat).
	 */
	public static String getCurrentDate(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * Same as getCurrentTime(TimeFormat).
	 */
	public static String getCurrentTimeString(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * Same as getCurrentTime(TimeFormat).
	 */
	public static String formatCurrentTime(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * Same as getCurrentTime(TimeFormat).
	 */
	public static String getNowString(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * Same as getCurrentTime(TimeFormat).
	 */
	public static String format(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * Same as getCurrentTime(TimeFormat).
	 */
	public static String formatTime(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * The current time of day, "HH:mm".
	 */
	public static String getCurrentTime() {
		return formatDate("HH:mm", new Date());
	}

	/**
	 * The current date and time, "yyyy-MM-dd HH:mm:ss".
	 */
	public static String now() {
		return getCurrentTime(TimeFormat.TimeFormat4);
	}

	/**
	 * Today, "yyyy-MM-dd".
	 */
	public static String getToday() {
		return getCurrentTime(TimeFormat.TimeFormat2);
	}

	/**
	 * Seconds gone today, 0 to 86399.
	 */
	public static int getSecondsOfDay() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
				+ calendar.get(Calendar.SECOND);
	}

	/**
	 * The lock screen's date: {month, day, weekday}, e.g. {"5", "6", "周三"}.
	 */
	public static String[] getDateParts(Context context) {
		Calendar calendar = Calendar.getInstance();
		return new String[]{String.valueOf(calendar.get(Calendar.MONTH) + 1),
				String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), getWeekday(context, calendar)};
	}

	/**
	 * A timestamp in seconds in the given format.
	 */
	public static String format(TimeFormat format, long seconds) {
		return formatDate(format.getPattern(), new Date(seconds * 1000L));
	}

	/**
	 * Same as format(TimeFormat, long).
	 */
	public static String formatTime(TimeFormat format, int seconds) {
		return format(format, seconds);
	}

	/**
	 * Time of a comment or letter (seconds): today "HH:mm", yesterday "昨天 HH:mm", this year
	 * "MM-dd HH:mm", earlier "yyyy-MM-dd HH:mm".
	 */
	public static String getDisplayTime(Context context, int seconds) {
		Date date = new Date(seconds * 1000L);
		long days = daysFromToday(date);
		String time = formatDate("HH:mm", date);
		if (days == 0) {
			return time;
		}
		if (days == -1) {
			return context.getString(R.string.yesterday) + " " + time;
		}
		Calendar calendar = Calendar.getInstance();
		int thisYear = calendar.get(Calendar.YEAR);
		calendar.setTime(date);
		if (calendar.get(Calendar.YEAR) == thisYear) {
			return formatDate("MM-dd HH:mm", date);
		}
		return formatDate("yyyy-MM-dd HH:mm", date);
	}

	/**
	 * Same as getDisplayTime.
	 */
	public static String formatTime(Context context, int seconds) {
		return getDisplayTime(context, seconds);
	}

	/**
	 * The hour, 0 to 23, of a server time in seconds; 0 when it is not a number.
	 */
	public static int parseHour(String serverSeconds) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(Long.parseLong(serverSeconds.trim()) * 1000L);
			return calendar.get(Calendar.HOUR_OF_DAY);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Whether a server time in seconds falls on the date "yyyy-MM-dd".
	 */
	public static boolean isSameDay(long serverSeconds, String date) {
		Date day = parseDay(date);
		return day != null && format(TimeFormat.TimeFormat2, serverSeconds)
				.equals(formatDate(TimeFormat.TimeFormat2.getPattern(), day));
	}

	/**
	 * Same as isSameDay.
	 */
	public static boolean isMatchingDate(long serverSeconds, String date) {
		return isSameDay(serverSeconds, date);
	}

	/**
	 * The date is not the server time's day.
	 */
	public static boolean isDateChanged(long serverSeconds, String date) {
		return !isSameDay(serverSeconds, date);
	}

	/**
	 * A length in seconds: "mm:ss", or "H:mm:ss" from one hour.
	 */
	public static String formatDuration(int seconds) {
		return formatLength(seconds);
	}

	/**
	 * A length in milliseconds: "mm:ss", or "H:mm:ss" from one hour.
	 */
	public static String formatDuration(long millis) {
		return formatLength(millis / 1000L);
	}

	/**
	 * Milliseconds left on a countdown: "mm:ss", or "H:mm:ss" from one hour.
	 */
	public static String formatCountdown(long millis) {
		return formatDuration(millis);
	}

	/**
	 * Same as formatDuration(int).
	 */
	public static String formatTime(int seconds) {
		return formatLength(seconds);
	}

	/**
	 * Same as formatDuration(int).
	 */
	public static String format(int seconds) {
		return formatLength(seconds);
	}

	/**
	 * A play position in milliseconds as "HH:mm:ss", written like the times at both ends of the
	 * live progress bar.
	 */
	public static String formatTime(long millis) {
		long seconds = millis / 1000L;
		return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60,
				seconds % 60);
	}

	/**
	 * Same as formatTime(long).
	 */
	public static String format(long millis) {
		return formatTime(millis);
	}

	/**
	 * A length written "HH:mm:ss" or "mm:ss" in seconds; 0 when it does not parse.
	 */
	public static int parseDuration(String text) {
		if (text == null) {
			return 0;
		}
		int seconds = 0;
		try {
			for (String part : text.trim().split(":")) {
				seconds = seconds * 60 + Integer.parseInt(part.trim());
			}
		} catch (NumberFormatException e) {
			return 0;
		}
		return seconds;
	}

	/**
	 * The date part "yyyy-MM-dd" of a date-time; the text as it is when it does not parse.
	 */
	public static String formatDate(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date == null ? dateTime : formatDate(TimeFormat.TimeFormat2.getPattern(), date);
	}

	/**
	 * The time part "HH:mm:ss" of a date-time; the text as it is when it does not parse.
	 */
	public static String formatTime(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date == null ? dateTime : formatDate("HH:mm:ss", date);
	}

	/**
	 * The month and day "MM-dd" of a date-time; the text as it is when it does not parse.
	 */
	public static String getDate(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date == null ? dateTime : formatDate(TimeFormat.TimeFormat1.getPattern(), date);
	}

	/**
	 * The hour and minute "HH:mm" of a date-time; the text as it is when it does not parse.
	 */
	public static String getTime(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date == null ? dateTime : formatDate("HH:mm", date);
	}

	/**
	 * Whether a date (or date-time) is today.
	 */
	public static boolean isToday(String date) {
		Date day = parseDay(date);
		return day != null && daysFromToday(day) == 0;
	}

	/**
	 * Whether a date-time has passed.
	 */
	public static boolean isExpired(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date != null && date.getTime() < System.currentTimeMillis();
	}

	/**
	 * Compares two date-times: -1 when a is before b, 0 when equal, 1 when after. Text that does not
	 * parse is compared as strings.
	 */
	public static int compare(String a, String b) {
		Date dateA = parseDateTime(a);
		Date dateB = parseDateTime(b);
		if (dateA == null || dateB == null) {
			return Integer.signum(a.compareTo(b));
		}
		return Integer.signum(dateA.compareTo(dateB));
	}

	/**
	 * As compare, but throws ParseException when a date-time does not parse.
	 */
	public static int compareDateTime(String a, String b) throws ParseException {
		Date dateA = parseDateTime(a);
		Date dateB = parseDateTime(b);
		if (dateA == null) {
			throw new ParseException(a, 0);
		}
		if (dateB == null) {
			throw new ParseException(b, 0);
		}
		return Integer.signum(dateA.compareTo(dateB));
	}

	/**
	 * Where now lies against the span start to end: 1 before it starts, 0 within it (ends
	 * included), -1 after it ends. When start and end are "HH:mm[:ss]" they are today's times, and
	 * an end not later than start makes the span cross midnight; when both carry a date they are
	 * compared as date-times. -1 when they do not parse.
	 */
	public static int compareWithNow(String start, String end) {
		if (start == null || end == null) {
			return -1;
		}
		long now;
		long from;
		long to;
		if (start.indexOf('-') >= 0 && end.indexOf('-') >= 0) {
			Date startDate = parseDateTime(start);
			Date endDate = parseDateTime(end);
			if (startDate == null || endDate == null) {
				return -1;
			}
			now = System.currentTimeMillis();
			from = startDate.getTime();
			to = endDate.getTime();
		} else {
			from = secondsOfDay(start);
			to = secondsOfDay(end);
			if (from < 0 || to < 0) {
				return -1;
			}
			now = getSecondsOfDay();
			if (to <= from) {
				to += SECONDS_PER_DAY;
				// After midnight, the part of a span that began yesterday evening.
				if (now < from && now + SECONDS_PER_DAY <= to) {
					now += SECONDS_PER_DAY;
				}
			}
		}
		if (now < from) {
			return 1;
		}
		return now > to ? -1 : 0;
	}

	/**
	 * Same as compareWithNow: 1 upcoming, 0 live, -1 over.
	 */
	public static int getLiveStatus(String start, String end) {
		return compareWithNow(start, end);
	}

	/**
	 * Same as compareWithNow: 1 upcoming, 0 live, -1 over.
	 */
	public static int getPlayState(String start, String end) {
		return compareWithNow(start, end);
	}

	/**
	 * Whether one of the show times is on now.
	 */
	public static boolean isLiveNow(ArrayList<ShowTime> showTimes) {
		if (showTimes == null) {
			return false;
		}
		for (ShowTime showTime : showTimes) {
			if (showTime != null && compareWithNow(showTime.st, showTime.et) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same as isLiveNow.
	 */
	public static boolean isLiving(ArrayList<ShowTime> showTimes) {
		return isLiveNow(showTimes);
	}

	/**
	 * Same as isLiveNow.
	 */
	public static boolean isLive(ArrayList<ShowTime> showTimes) {
		return isLiveNow(showTimes);
	}

	/**
	 * Same as isLiveNow.
	 */
	public static boolean isShowingNow(ArrayList<ShowTime> showTimes) {
		return isLiveNow(showTimes);
	}

	/**
	 * Same as isLiveNow.
	 */
	public static boolean isShowTimeNow(ArrayList<ShowTime> showTimes) {
		return isLiveNow(showTimes);
	}

	/**
	 * A time "HH:mm[:ss]" as milliseconds of the day; 0 when it does not parse.
	 */
	public static long parseTime(String time) {
		return Math.max(secondsOfDay(time), 0) * 1000L;
	}

	/**
	 * Where now lies in the span start to end ("HH:mm[:ss]"), in milliseconds.
	 */
	public static ProgramTimeInfo getProgramTimeInfo(String start, String end) {
		int from = Math.max(secondsOfDay(start), 0);
		int to = Math.max(secondsOfDay(end), 0);
		int now = getSecondsOfDay();
		if (to <= from) {
			to += SECONDS_PER_DAY;
			if (now < from) {
				now += SECONDS_PER_DAY;
			}
		}
		return new ProgramTimeInfo((now - from) * 1000, (to - from) * 1000);
	}

	/**
	 * What a date is called: today, yesterday, tomorrow, otherwise its weekday; the text as it is
	 * when it does not parse.
	 */
	public static String getDayLabel(Context context, String date) {
		Date day = parseDay(date);
		if (day == null) {
			return date;
		}
		long days = daysFromToday(day);
		if (days == 0) {
			return context.getString(R.string.today);
		}
		if (days == -1) {
			return context.getString(R.string.yesterday);
		}
		if (days == 1) {
			return context.getString(R.string.order_tomorrow);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		return getWeekday(context, calendar);
	}

	/**
	 * Same as getDayLabel.
	 */
	public static String getDayText(Context context, String date) {
		return getDayLabel(context, date);
	}

	/**
	 * Same as getDayLabel.
	 */
	public static String getDateDescription(Context context, String date) {
		return getDayLabel(context, date);
	}

	/**
	 * The label of item position of a schedule's date list, as getDayLabel.
	 */
	public static String formatDayLabel(Context context, String date, int position) {
		return getDayLabel(context, date);
	}

	/**
	 * Whether the selection data is older than its valid time since the last reset.
	 */
	public static boolean isTimeExpired() {
		return System.currentTimeMillis() - AppPrefs.getSelectionRefreshTime() > SELECTION_VALID_MILLIS;
	}

	/**
	 * The selection data is loaded again: its valid time starts now.
	 */
	public static void reset() {
		AppPrefs.setSelectionRefreshTime(System.currentTimeMillis());
	}

	private static String formatDate(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when none fits.
	 */
	private static Date parseDateTime(String text) {
		if (text == null) {
			return null;
		}
		for (String pattern : DATE_TIME_PATTERNS) {
			try {
				return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
			} catch (ParseException e) {
				// try the next, shorter pattern
			}
		}
		return null;
	}

	/**
	 * The day of a date or date-time (its midnight); null when it does not parse.
	 */
	private static Date parseDay(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(TimeFormat.TimeFormat2.getPattern(), Locale.CHINA).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Seconds of the day of "HH:mm" or "HH:mm:ss"; a leading date is skipped. -1 when it does
	 * not parse.
	 */
	private static int secondsOfDay(String time) {
		if (time == null) {
			return -1;
		}
		String text = time.trim();
		int space = text.lastIndexOf(' ');
		if (space >= 0) {
			text = text.substring(space + 1);
		}
		String[] parts = text.split(":");
		if (parts.length < 2) {
			return -1;
		}
		try {
			int seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
			if (parts.length > 2) {
				seconds += Integer.parseInt(parts[2]);
			}
			return seconds;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Whole days from today to the day of date: 0 today, -1 yesterday, 1 tomorrow.
	 */
	private static long daysFromToday(Date date) {
		Calendar today = Calendar.getInstance();
		clearTime(today);
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		clearTime(day);
		// Rounded, because a daylight-saving day is not 24 hours long.
		return Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / (double) MILLIS_PER_DAY);
	}

	private static void clearTime(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * The weekday's short name, "周一" to "周日".
	 */
	private static String getWeekday(Context context, Calendar calendar) {
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			return context.getString(R.string.monday1);
		case Calendar.TUESDAY:
			return context.getString(R.string.tuesday1);
		case Calendar.WEDNESDAY:
			return context.getString(R.string.wednesday1);
		case Calendar.THURSDAY:
			return context.getString(R.string.thursday1);
		case Calendar.FRIDAY:
			return context.getString(R.string.friday1);
		case Calendar.SATURDAY:
			return context.getString(R.string.saturday1);
		default:
			return context.getString(R.string.sunday1);
		}
	}

	/**
	 * A length in seconds: "mm:ss", or "H:mm:ss" from one hour.
	 */
	private static String formatLength(long seconds) {
		long hours = seconds / 3600;
		if (hours > 0) {
			return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
		}
		return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
