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
 * 时间工具。
 * Units: an int length or timestamp is in seconds (server values); a long length is in
 * milliseconds (player positions, timers), except the server time (AppPrefs.getServerTime) and
 * the long timestamps passed with a TimeFormat, which are seconds. Dates are "yyyy-MM-dd", clock
 * times "HH:mm" or "HH:mm:ss", date-times "yyyy-MM-dd HH:mm[:ss]".
 */
public class TimeUtils {

	/**
	 * 日期格式
	 */
	public enum TimeFormat {
		/** 月-日：列表里的更新日期，以及按天比较的日期戳 */
		TimeFormat1("MM-dd"),
		/** 年-月-日：预约日期、直播节目单的日期 */
		TimeFormat2("yyyy-MM-dd"),
		/** 年-月-日 时:分:秒 */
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
	 * 直播节目的播放进度，单位毫秒：elapsed 已播放的时长，duration 节目总时长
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
	 * 精选数据的有效期：与请求缓存默认的过期时间一样，5分钟
	 */
	private static final long SELECTION_VALID_MILLIS = 5 * 60 * 1000L;

	/**
	 * Parse patterns for date-times, longest first, so that "yyyy-MM-dd HH:mm" does not stop
	 * before the seconds.
	 */
	private static final String[] DATE_TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
			"yyyy-MM-dd"};

	// ------------------------------------------------------------------ 当前时间

	/**
	 * 当前时间按给定格式
	 */
	public static String getCurrentTime(TimeFormat format) {
		return formatDate(format.getPattern(), new Date());
	}

	/**
	 * 同 getCurrentTime(TimeFormat)
	 */
	public static String getCurrentDate(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * 同 getCurrentTime(TimeFormat)
	 */
	public static String getCurrentTimeString(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * 同 getCurrentTime(TimeFormat)
	 */
	public static String formatCurrentTime(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * 同 getCurrentTime(TimeFormat)
	 */
	public static String getNowString(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * 同 getCurrentTime(TimeFormat)
	 */
	public static String format(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * 同 getCurrentTime(TimeFormat)
	 */
	public static String formatTime(TimeFormat format) {
		return getCurrentTime(format);
	}

	/**
	 * 当前时刻 "HH:mm"
	 */
	public static String getCurrentTime() {
		return formatDate("HH:mm", new Date());
	}

	/**
	 * 当前日期时间 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String now() {
		return getCurrentTime(TimeFormat.TimeFormat4);
	}

	/**
	 * 今天 "yyyy-MM-dd"
	 */
	public static String getToday() {
		return getCurrentTime(TimeFormat.TimeFormat2);
	}

	/**
	 * 今天已经过去的秒数，0 到 86399
	 */
	public static int getSecondsOfDay() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
				+ calendar.get(Calendar.SECOND);
	}

	/**
	 * 锁屏日期：{月, 日, 星期}，例如 {"5", "6", "周三"}
	 */
	public static String[] getDateParts(Context context) {
		Calendar calendar = Calendar.getInstance();
		return new String[]{String.valueOf(calendar.get(Calendar.MONTH) + 1),
				String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), getWeekday(context, calendar)};
	}

	// ------------------------------------------------------------------ 时间戳（秒）

	/**
	 * 把以秒计的时间戳按给定格式输出
	 */
	public static String format(TimeFormat format, long seconds) {
		return formatDate(format.getPattern(), new Date(seconds * 1000L));
	}

	/**
	 * 同 format(TimeFormat, long)
	 */
	public static String formatTime(TimeFormat format, int seconds) {
		return format(format, seconds);
	}

	/**
	 * 评论、私信的时间（秒）：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早
	 * "yyyy-MM-dd HH:mm"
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
	 * 同 getDisplayTime
	 */
	public static String formatTime(Context context, int seconds) {
		return getDisplayTime(context, seconds);
	}

	/**
	 * 服务器时间（秒）所在的小时，0 到 23；不是数字时为 0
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
	 * 服务器时间（秒）与日期 "yyyy-MM-dd" 是否是同一天
	 */
	public static boolean isSameDay(long serverSeconds, String date) {
		Date day = parseDay(date);
		return day != null && format(TimeFormat.TimeFormat2, serverSeconds)
				.equals(formatDate(TimeFormat.TimeFormat2.getPattern(), day));
	}

	/**
	 * 同 isSameDay
	 */
	public static boolean isMatchingDate(long serverSeconds, String date) {
		return isSameDay(serverSeconds, date);
	}

	/**
	 * 日期与服务器时间不是同一天
	 */
	public static boolean isDateChanged(long serverSeconds, String date) {
		return !isSameDay(serverSeconds, date);
	}

	// ------------------------------------------------------------------ 时长

	/**
	 * 时长（秒）："mm:ss"，满一小时 "H:mm:ss"
	 */
	public static String formatDuration(int seconds) {
		return formatLength(seconds);
	}

	/**
	 * 时长（毫秒）："mm:ss"，满一小时 "H:mm:ss"
	 */
	public static String formatDuration(long millis) {
		return formatLength(millis / 1000L);
	}

	/**
	 * 倒计时剩余的毫秒数："mm:ss"，满一小时 "H:mm:ss"
	 */
	public static String formatCountdown(long millis) {
		return formatDuration(millis);
	}

	/**
	 * 同 formatDuration(int)
	 */
	public static String formatTime(int seconds) {
		return formatLength(seconds);
	}

	/**
	 * 同 formatDuration(int)
	 */
	public static String format(int seconds) {
		return formatLength(seconds);
	}

	/**
	 * 播放位置（毫秒）："HH:mm:ss"，与直播进度条两端的时刻同样的写法
	 */
	public static String formatTime(long millis) {
		long seconds = millis / 1000L;
		return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60,
				seconds % 60);
	}

	/**
	 * 同 formatTime(long)
	 */
	public static String format(long millis) {
		return formatTime(millis);
	}

	/**
	 * "HH:mm:ss" 或 "mm:ss" 形式的时长转为秒；不能解析时为 0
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

	// ------------------------------------------------------------------ 日期时间串

	/**
	 * 日期时间串的日期部分 "yyyy-MM-dd"；不能解析时原样返回
	 */
	public static String formatDate(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date == null ? dateTime : formatDate(TimeFormat.TimeFormat2.getPattern(), date);
	}

	/**
	 * 日期时间串的时间部分 "HH:mm:ss"；不能解析时原样返回
	 */
	public static String formatTime(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date == null ? dateTime : formatDate("HH:mm:ss", date);
	}

	/**
	 * 日期时间串的月日 "MM-dd"；不能解析时原样返回
	 */
	public static String getDate(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date == null ? dateTime : formatDate(TimeFormat.TimeFormat1.getPattern(), date);
	}

	/**
	 * 日期时间串的时分 "HH:mm"；不能解析时原样返回
	 */
	public static String getTime(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date == null ? dateTime : formatDate("HH:mm", date);
	}

	/**
	 * 日期（或日期时间）是否是今天
	 */
	public static boolean isToday(String date) {
		Date day = parseDay(date);
		return day != null && daysFromToday(day) == 0;
	}

	/**
	 * 日期时间是否已经过去
	 */
	public static boolean isExpired(String dateTime) {
		Date date = parseDateTime(dateTime);
		return date != null && date.getTime() < System.currentTimeMillis();
	}

	/**
	 * 比较两个日期时间：a 早于 b 为 -1，相同为 0，晚于为 1。不能解析时按字符串比较。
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
	 * 同 compare，不能解析时抛出 ParseException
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
	 * 按天比较两个日期（或日期时间，只看日期部分）：a 早于 b 为 -1，同一天为 0，晚于为 1。
	 * 不能解析时按字符串比较。
	 */
	public static int compareDate(String a, String b) {
		Date dayA = parseDay(a);
		Date dayB = parseDay(b);
		if (dayA == null || dayB == null) {
			return Integer.signum(a.compareTo(b));
		}
		return Integer.signum(dayA.compareTo(dayB));
	}

	// ------------------------------------------------------------------ 节目时段

	/**
	 * 现在相对于时段 start 到 end 的位置：还没开始为 1，正在其中为 0（含两端），已经结束为 -1。
	 * start、end 是 "HH:mm[:ss]" 时表示今天的时刻，end 不晚于 start 时时段跨过零点；两者都带日期
	 * 时按日期时间比较。不能解析时为 -1。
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
	 * 同 compareWithNow
	 */
	public static int compareTime(String start, String end) {
		return compareWithNow(start, end);
	}

	/**
	 * 同 compareWithNow
	 */
	public static int compareNowToRange(String start, String end) {
		return compareWithNow(start, end);
	}

	/**
	 * 同 compareWithNow
	 */
	public static int compareTimeRange(String start, String end) {
		return compareWithNow(start, end);
	}

	/**
	 * 同 compareWithNow
	 */
	public static int compareCurrentTime(String start, String end) {
		return compareWithNow(start, end);
	}

	/**
	 * 同 compareWithNow：1 预告，0 直播中，-1 已播
	 */
	public static int getLiveStatus(String start, String end) {
		return compareWithNow(start, end);
	}

	/**
	 * 同 compareWithNow：1 预告，0 直播中，-1 已播
	 */
	public static int getPlayState(String start, String end) {
		return compareWithNow(start, end);
	}

	/**
	 * 播出时段里是否有一段正在进行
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
	 * 同 isLiveNow
	 */
	public static boolean isLiving(ArrayList<ShowTime> showTimes) {
		return isLiveNow(showTimes);
	}

	/**
	 * 同 isLiveNow
	 */
	public static boolean isLive(ArrayList<ShowTime> showTimes) {
		return isLiveNow(showTimes);
	}

	/**
	 * 同 isLiveNow
	 */
	public static boolean isShowingNow(ArrayList<ShowTime> showTimes) {
		return isLiveNow(showTimes);
	}

	/**
	 * 同 isLiveNow
	 */
	public static boolean isShowTimeNow(ArrayList<ShowTime> showTimes) {
		return isLiveNow(showTimes);
	}

	/**
	 * 时刻 "HH:mm[:ss]" 换算成当天的毫秒数；不能解析时为 0
	 */
	public static long parseTime(String time) {
		return Math.max(secondsOfDay(time), 0) * 1000L;
	}

	/**
	 * 现在处于时段 start 到 end（"HH:mm[:ss]"）中的位置，单位毫秒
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

	// ------------------------------------------------------------------ 日期标签

	/**
	 * 日期的叫法：今天、昨天、明天，其余为星期几；不能解析时原样返回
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
	 * 同 getDayLabel
	 */
	public static String getDayText(Context context, String date) {
		return getDayLabel(context, date);
	}

	/**
	 * 同 getDayLabel
	 */
	public static String getDateDescription(Context context, String date) {
		return getDayLabel(context, date);
	}

	/**
	 * 节目单日期列表第 position 项的标签，同 getDayLabel
	 */
	public static String formatDayLabel(Context context, String date, int position) {
		return getDayLabel(context, date);
	}

	// ------------------------------------------------------------------ 精选数据的有效期

	/**
	 * 精选数据从上次 reset 起是否已经超过有效期
	 */
	public static boolean isTimeExpired() {
		return System.currentTimeMillis() - AppPrefs.getSelectionRefreshTime() > SELECTION_VALID_MILLIS;
	}

	/**
	 * 精选数据重新加载：从现在开始计算有效期
	 */
	public static void reset() {
		AppPrefs.setSelectionRefreshTime(System.currentTimeMillis());
	}

	// ------------------------------------------------------------------ 内部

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
	 * "周一" to "周日"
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
	 * 格式化长度（秒）："mm:ss"，满一小时 "H:mm:ss"
	 */
	private static String formatLength(long seconds) {
		long hours = seconds / 3600;
		if (hours > 0) {
			return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
		}
		return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
