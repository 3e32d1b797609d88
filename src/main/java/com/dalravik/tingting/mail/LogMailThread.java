package com.dalravik.tingting.mail;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.util.IoUtils;
import com.dalravik.tingting.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Hands the log LogUtil wrote to the system's mail app (ACTION_SEND, the log in the body). The file
 * is read on the thread and deleted once handed over, so the next time sends only the new log.
 * Without a log it does nothing.
 */
public class LogMailThread extends Thread {

	private static final String TAG = "LogMailThread";

	/**
	 * The body carries at most this many bytes of the log's end: a too large Intent can't be passed
	 * to another app
	 */
	private static final int MAX_BYTES = 100 * 1024;

	private final Context context;

	public LogMailThread(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		File logFile = LogUtil.getLogFile(context);
		// Renamed first, so lines logged from now on go to a new file and none are lost.
		File sending = new File(logFile.getPath() + ".sending");
		if (!logFile.renameTo(sending)) {
			return;
		}
		String log;
		try {
			log = readTail(sending);
		} catch (IOException e) {
			Log.w(TAG, "log not read: " + e);
			return;
		} finally {
			sending.delete();
		}
		if (log.length() == 0) {
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("message/rfc822");
		send.putExtra(Intent.EXTRA_SUBJECT,
				context.getString(R.string.app_name) + " log " + LogoutHelper.getVersionName());
		send.putExtra(Intent.EXTRA_TEXT, log);
		Intent chooser = Intent.createChooser(send, null);
		// The context is the application, not an activity.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/**
	 * The last MAX_BYTES of the file as UTF-8 text.
	 */
	private static String readTail(File file) throws IOException {
		RandomAccessFile in = new RandomAccessFile(file, "r");
		try {
			long start = Math.max(0L, in.length() - MAX_BYTES);
			byte[] bytes = new byte[(int) (in.length() - start)];
			in.seek(start);
			in.readFully(bytes);
			return new String(bytes, "UTF-8");
		} finally {
			IoUtils.closeQuietly(in);
		}
	}
}
