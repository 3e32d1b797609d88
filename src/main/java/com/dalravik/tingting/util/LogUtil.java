package com.dalravik.tingting.util;

import android.content.Context;
import android.util.Log;

import com.dalravik.tingting.core.TTApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * Logging, only in a debuggable package: each line goes to android.util.Log and is appended to a
 * log file in the app's private folder, which the splash hands to a mail app with LogMailThread.
 * Methods without a tag use the default tag.
 */
public class LogUtil {
	private static final String TAG = "tingting";
	private static final String SQL_TAG = "tingting_sql";
	private static final String LOG_FILE_NAME = "tingting.log";

	/**
	 * null until the application exists; then fixed for the life of the process
	 */
	private static Boolean enabled;

	/**
	 * Whether to log: true when the package is debuggable
	 */
	public static boolean isEnabled() {
		if (enabled == null) {
			if (TTApplication.getAppContext() == null) {
				return false;
			}
			enabled = DeviceInfo.isDebuggable();
		}
		return enabled;
	}

	/**
	 * The log file: tingting.log in the app's private folder
	 */
	public static File getLogFile(Context context) {
		return new File(context.getFilesDir(), LOG_FILE_NAME);
	}

	public static void d(String msg) {
		write(Log.DEBUG, TAG, msg);
	}

	public static void d(String tag, String msg) {
		write(Log.DEBUG, tag, msg);
	}

	/**
	 * Logs in String.format's manner, e.g. d("fmId = %d", 12)
	 */
	public static void d(String format, Object... args) {
		if (isEnabled()) {
			write(Log.DEBUG, TAG, String.format(Locale.CHINA, format, args));
		}
	}

	public static void debug(String msg) {
		write(Log.DEBUG, TAG, msg);
	}

	public static void debug(String tag, String msg) {
		write(Log.DEBUG, tag, msg);
	}

	/**
	 * Logs in String.format's manner
	 */
	public static void debug(String format, Object... args) {
		if (isEnabled()) {
			write(Log.DEBUG, TAG, String.format(Locale.CHINA, format, args));
		}
	}

	public static void logDebug(String msg) {
		write(Log.DEBUG, TAG, msg);
	}

	public static void log(String msg) {
		write(Log.DEBUG, TAG, msg);
	}

	public static void log(String tag, String msg) {
		write(Log.DEBUG, tag, msg);
	}

	public static void logWithTag(String tag, String msg) {
		write(Log.DEBUG, tag, msg);
	}

	/**
	 * Logs an SQL statement
	 */
	public static void logSql(String sql) {
		write(Log.DEBUG, SQL_TAG, sql);
	}

	public static void verbose(String msg) {
		write(Log.VERBOSE, TAG, msg);
	}

	public static void trace(String msg) {
		write(Log.VERBOSE, TAG, msg);
	}

	public static void info(String msg) {
		write(Log.INFO, TAG, msg);
	}

	public static void logInfo(String msg) {
		write(Log.INFO, TAG, msg);
	}

	public static void print(String msg) {
		write(Log.INFO, TAG, msg);
	}

	public static void warn(String msg) {
		write(Log.WARN, TAG, msg);
	}

	public static void error(String msg) {
		write(Log.ERROR, TAG, msg);
	}

	/**
	 * Writes one line to logcat and appends it to the log file.
	 */
	private static void write(int priority, String tag, String msg) {
		if (!isEnabled()) {
			return;
		}
		String text = String.valueOf(msg);
		Log.println(priority, tag, text);
		append(TimeUtils.now() + " " + priority + "/" + tag + ": " + text + "\n");
	}

	/**
	 * Synchronized so that lines from several threads are not interleaved in the file.
	 */
	private static synchronized void append(String line) {
		FileWriter writer = null;
		try {
			writer = new FileWriter(getLogFile(TTApplication.getAppContext()), true);
			writer.write(line);
		} catch (IOException e) {
			Log.w(TAG, "log file not written: " + e);
		} finally {
			IoUtils.closeQuietly(writer);
		}
	}
}
