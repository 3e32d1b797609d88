package com.dalravik.tingting.util;

import android.content.Context;
import android.util.Log;

import com.dalravik.tingting.core.TTApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * 日志工具。只在可调试的安装包里输出：每一行写到 android.util.Log，同时追加到应用私有目录下的
 * 日志文件，启动页用 LogMailThread 把这个文件交给邮件应用。不带 tag 的方法使用默认 tag。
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
	 * 是否输出日志：安装包可调试时为 true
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
	 * 日志文件：应用私有目录下的 tingting.log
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
	 * 按 String.format 的格式输出，例如 d("fmId = %d", 12)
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
	 * 按 String.format 的格式输出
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
	 * 输出一条 SQL 语句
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
