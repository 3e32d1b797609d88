package com.dalravik.tingting.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO utilities
 * 
 */
public final class IoUtils {

	private static final int BUFFER_SIZE = 32 * 1024; // 32 Kb

	private IoUtils() {
	}

	/**
	 * Copies the input stream into the output stream until its end.
	 * 
	 * @param is
	 *            Input stream
	 * @param os
	 *            Output stream
	 * @throws IOException
	 */
	public static void copyStream(InputStream is, OutputStream os)
			throws IOException {
		byte[] bytes = new byte[BUFFER_SIZE];
		while (true) {
			// read may return fewer bytes than the buffer holds, so only count bytes are written,
			// and -1 marks the end. Neither stream is flushed or closed here.
			int count = is.read(bytes, 0, BUFFER_SIZE);
			if (count == -1) {
				break;
			}
			os.write(bytes, 0, count);
		}
	}

	/**
	 * Closes the closeable, ignoring any exception.
	 * 
	 * @param closeable
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			// The catch takes any Exception, so a NullPointerException from a null closeable is
			// swallowed as well.
			closeable.close();
		} catch (Exception e) {
			// do nothing
		}
	}
}
