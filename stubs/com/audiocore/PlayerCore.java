/* Stand-in for the native audio core's player (com.audiocore.PlayerCore, a JNI engine that no
   registry serves). It outputs no sound: Prepare opens the source on a worker thread (a local file,
   or an http(s) URL once the "m3u8live:"/"m3u8:" prefix is stripped), reads a WAV header for the
   duration, and reports buffering, prepared, completion and errors to the listener with the
   codes of com.evlarex.StaticCls. The play position is kept by the clock. */
package com.audiocore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * One playback session at a time: Prepare opens a source, Play/Pause/SeekTo move the clock, and
 * PlayerDone ends the session.
 */
public class PlayerCore
{
	/**
	 * Core notifications. They arrive on the core's own threads.
	 */
	public interface PlayerInterface
	{
		void PlayerNotify(int msg, int para);

		void ErrorNotify(String s);
	}

	/* Message ids and error codes, with the values of com.evlarex.StaticCls. */
	private static final int MSG_PREPARE = 2;
	private static final int MSG_COMPLETE = 5;
	private static final int MSG_ERROR = 7;
	private static final int MSG_BUFFERING = 18;
	private static final int ERR_NET_CONNECT = 101;
	private static final int ERR_NET_HTTP = 102;
	private static final int ERR_NET_DOWNLOAD = 103;
	private static final int ERR_NET_OTHER = 104;
	private static final int ERR_FILE = 200;
	private static final int ERR_IO = 300;

	private static final int TIMEOUT_MS = 15000;

	private PlayerInterface m_listener = null;
	/**
	 * Bumped by Prepare and PlayerDone, so a worker of an older session stays silent.
	 */
	private int m_session = 0;
	/**
	 * Bumped whenever a play run ends, which stops its clock thread.
	 */
	private int m_clock = 0;
	private boolean m_prepared = false;
	private boolean m_playing = false;
	private int m_duration = 0;
	/**
	 * Play time before the current run, and the clock reading when the run started.
	 */
	private long m_base = 0;
	private long m_runStart = 0;
	private int m_looping = 0;
	private int m_speed = 0;

	public PlayerCore()
	{
	}

	public boolean InternalplayInit()
	{
		return true;
	}

	/**
	 * Returns 0, or -1 for a null listener.
	 */
	public synchronized int RegListener(PlayerInterface listener)
	{
		if (listener == null)
			return -1;
		m_listener = listener;
		return 0;
	}

	/**
	 * Starts opening url on a worker thread and returns 0 at once; the outcome arrives as a prepared
	 * or an error notification. The configuration (buffer length, user agent, HLS options) has no use
	 * here.
	 */
	public synchronized int Prepare(String jsonCfg, final String url)
	{
		if (url == null || url.length() == 0)
			return -1;
		endRun();
		final int session = ++m_session;
		m_prepared = false;
		m_duration = 0;
		m_base = 0;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				open(session, url);
			}
		}, "PlayerCore-prepare").start();
		return 0;
	}

	public synchronized int Play()
	{
		if (!m_prepared)
			return -1;
		if (m_playing)
			return 0;
		// A finished source starts again from the beginning.
		if (m_duration > 0 && m_base >= m_duration)
			m_base = 0;
		m_playing = true;
		m_runStart = now();
		if (m_duration > 0)
		{
			final int token = m_clock;
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					clock(token);
				}
			}, "PlayerCore-clock").start();
		}
		return 0;
	}

	public synchronized int Pause()
	{
		if (!m_prepared)
			return -1;
		m_base = position();
		endRun();
		return 0;
	}

	public synchronized boolean IsPlaying()
	{
		return m_playing;
	}

	/**
	 * Elapsed play time in ms; paused time does not count.
	 */
	public synchronized int GetCurrentPosition()
	{
		return (int) position();
	}

	/**
	 * Duration in ms; 0 for a live stream or when it could not be worked out.
	 */
	public synchronized int GetDuration()
	{
		return m_duration;
	}

	public synchronized int SeekTo(int ms)
	{
		long target = Math.max(ms, 0);
		if (m_duration > 0)
			target = Math.min(target, m_duration);
		m_base = target;
		m_runStart = now();
		notifyAll();
		return 0;
	}

	/**
	 * Ends the session; notifications of a pending Prepare are dropped.
	 */
	public synchronized int PlayerDone()
	{
		endRun();
		m_session++;
		m_prepared = false;
		m_duration = 0;
		m_base = 0;
		return 0;
	}

	public synchronized int SetSoundSpeed(int speed)
	{
		m_speed = speed;
		return 0;
	}

	public synchronized void setLooping(int looping)
	{
		m_looping = looping;
		notifyAll();
	}

	public synchronized int isLooping()
	{
		return m_looping;
	}

	private static long now()
	{
		return System.nanoTime() / 1000000L;
	}

	private long position()
	{
		long pos = m_base + (m_playing ? now() - m_runStart : 0);
		return m_duration > 0 ? Math.min(pos, m_duration) : pos;
	}

	private void endRun()
	{
		m_playing = false;
		m_clock++;
		notifyAll();
	}

	/**
	 * Waits for the position to reach the duration, then loops or reports completion.
	 */
	private synchronized void clock(int token)
	{
		try
		{
			while (token == m_clock)
			{
				long left = m_duration - position();
				if (left > 0)
				{
					wait(left);
				}
				else if (m_looping != 0)
				{
					m_base = 0;
					m_runStart = now();
				}
				else
				{
					m_base = m_duration;
					endRun();
					report(m_session, MSG_COMPLETE, 0);
				}
			}
		}
		catch (InterruptedException e)
		{
		}
	}

	/**
	 * Calls the listener while the session is still current. The lock is held, so PlayerDone cannot
	 * slip in between the check and the call.
	 */
	private synchronized void report(int session, int msg, int para)
	{
		if (session == m_session && m_listener != null)
			m_listener.PlayerNotify(msg, para);
	}

	private synchronized void reportError(int session, OpenError e)
	{
		if (session == m_session && m_listener != null)
		{
			m_listener.ErrorNotify(e.getMessage());
			m_listener.PlayerNotify(MSG_ERROR, e.code);
		}
	}

	private void open(int session, String url)
	{
		boolean live = url.startsWith("m3u8live:");
		String path = live ? url.substring(9) : url.startsWith("m3u8:") ? url.substring(5) : url;
		report(session, MSG_BUFFERING, 1);
		try
		{
			String lower = path.toLowerCase(Locale.US);
			int duration = lower.startsWith("http://") || lower.startsWith("https://") ? openHttp(path) : openFile(path);
			synchronized (this)
			{
				if (session != m_session)
					return;
				m_prepared = true;
				m_duration = live ? 0 : duration;
			}
			report(session, MSG_BUFFERING, 0);
			report(session, MSG_PREPARE, 0);
		}
		catch (OpenError e)
		{
			// A network failure leaves the buffering open, as a core's does: the app's own
			// buffering watchdog takes it up. A file or read error ends it.
			if (e.code >= ERR_FILE)
				report(session, MSG_BUFFERING, 0);
			reportError(session, e);
		}
	}

	/**
	 * Fetches url; it must answer 2xx. Returns the duration read from the start of the body.
	 */
	private static int openHttp(String url) throws OpenError
	{
		HttpURLConnection conn;
		try
		{
			conn = (HttpURLConnection) new URL(url).openConnection();
		}
		catch (IOException e)
		{
			throw new OpenError(ERR_NET_OTHER, e.toString());
		}
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		InputStream in = null;
		try
		{
			int code;
			try
			{
				code = conn.getResponseCode();
			}
			catch (IOException e)
			{
				throw new OpenError(ERR_NET_CONNECT, e.toString());
			}
			if (code < 200 || code >= 300)
				throw new OpenError(ERR_NET_HTTP, "HTTP " + code + " " + url);
			try
			{
				in = conn.getInputStream();
				return durationOf(in, conn.getContentLength());
			}
			catch (IOException e)
			{
				throw new OpenError(ERR_NET_DOWNLOAD, e.toString());
			}
		}
		finally
		{
			close(in);
			conn.disconnect();
		}
	}

	/**
	 * Opens a local file, which must exist and be readable. Returns its duration.
	 */
	private static int openFile(String path) throws OpenError
	{
		if (path.startsWith("file://"))
			path = path.substring(7);
		File file = new File(path);
		if (!file.isFile() || !file.canRead())
			throw new OpenError(ERR_FILE, "cannot read " + path);
		InputStream in = null;
		try
		{
			in = new FileInputStream(file);
			return durationOf(in, file.length());
		}
		catch (IOException e)
		{
			throw new OpenError(ERR_IO, e.toString());
		}
		finally
		{
			close(in);
		}
	}

	/**
	 * Duration in ms from a WAV header (the stand-in serves WAV); 0 for any other format.
	 */
	private static int durationOf(InputStream in, long length) throws IOException
	{
		byte[] head = new byte[12];
		if (readFully(in, head, 0, head.length) < head.length)
			return 0;
		long ms = tag(head, 0, "RIFF") && tag(head, 8, "WAVE") ? wavDuration(in, length) : 0;
		return (int) Math.min(ms, Integer.MAX_VALUE);
	}

	/**
	 * Data chunk size over the byte rate of the fmt chunk. The stream stands after the RIFF header.
	 */
	private static long wavDuration(InputStream in, long length) throws IOException
	{
		byte[] chunk = new byte[8];
		byte[] fmt = new byte[16];
		long pos = 12;
		long byteRate = 0;
		while (readFully(in, chunk, 0, 8) == 8)
		{
			pos += 8;
			long size = le32(chunk, 4);
			if (tag(chunk, 0, "data"))
			{
				// A streamed or truncated file has a size that does not match; trust the length then.
				if (length > pos && (size == 0 || size > length - pos))
					size = length - pos;
				return byteRate > 0 ? size * 1000 / byteRate : 0;
			}
			long skip = size + (size & 1);
			if (tag(chunk, 0, "fmt ") && size >= 16)
			{
				if (readFully(in, fmt, 0, 16) < 16)
					return 0;
				byteRate = le32(fmt, 8);
				skip -= 16;
			}
			if (!skipFully(in, skip))
				return 0;
			pos += size + (size & 1);
		}
		return 0;
	}

	private static boolean tag(byte[] b, int off, String id)
	{
		for (int i = 0; i < id.length(); i++)
		{
			if (b[off + i] != id.charAt(i))
				return false;
		}
		return true;
	}

	private static long le32(byte[] b, int off)
	{
		return (b[off] & 0xffL) | (b[off + 1] & 0xffL) << 8 | (b[off + 2] & 0xffL) << 16 | (b[off + 3] & 0xffL) << 24;
	}

	private static int readFully(InputStream in, byte[] b, int off, int len) throws IOException
	{
		int total = 0;
		while (total < len)
		{
			int n = in.read(b, off + total, len - total);
			if (n < 0)
				break;
			total += n;
		}
		return total;
	}

	/**
	 * Returns false when the stream ends first.
	 */
	private static boolean skipFully(InputStream in, long count) throws IOException
	{
		while (count > 0)
		{
			long n = in.skip(count);
			if (n <= 0)
			{
				if (in.read() < 0)
					return false;
				n = 1;
			}
			count -= n;
		}
		return true;
	}

	private static void close(InputStream in)
	{
		if (in != null)
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	/**
	 * An open failure with its StaticCls error code.
	 */
	private static class OpenError extends Exception
	{
		final int code;

		OpenError(int code, String message)
		{
			super(message);
			this.code = code;
		}
	}
}
