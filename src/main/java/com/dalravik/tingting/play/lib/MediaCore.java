package com.dalravik.tingting.play.lib;

import android.content.Context;

import com.evlarex.PlayerEngine;

/**
 * Process-wide media core: the PlayerEngine that plays and the MediaList it plays from.
 * MediaUtil.getLibVlcInstance creates and initialises the one instance; destroy stops the
 * engine and clears the list, and the core and its engine stay in use.
 */
public class MediaCore {
	private static final String TAG = "MediaCore";

	/**
	 * Configuration of the audio core context; the core needs no options at start.
	 */
	private static final String CORE_CONFIG = "{}";

	private static MediaCore sInstance;

	private PlayerEngine mPlayerEngine;
	private MediaList mMediaList;
	private boolean mIsInitialized = false;

	/**
	 * Returns the current instance, or null when none was created.
	 */
	public static MediaCore getExistingInstance() {
		synchronized (MediaCore.class) {
			return sInstance;
		}
	}

	/**
	 * Returns the current instance, creating it if needed. It still needs init before use.
	 */
	public static MediaCore getInstance() {
		synchronized (MediaCore.class) {
			if (sInstance == null) {
				sInstance = new MediaCore();
			}
			return sInstance;
		}
	}

	private MediaCore() {
	}

	/**
	 * Creates the engine and initialises the audio core. Does nothing when already initialised.
	 */
	public void init(Context context) throws LibMediaException {
		if (mIsInitialized) {
			return;
		}
		PlayerEngine engine = new PlayerEngine();
		if (engine.init(CORE_CONFIG) != 0) {
			engine.release();
			throw new LibMediaException(TAG + ": audio core init failed");
		}
		mPlayerEngine = engine;
		mMediaList = new MediaList();
		mIsInitialized = true;
	}

	/**
	 * The initialised engine, or null before init.
	 */
	public PlayerEngine getPlayerEngine() {
		return mPlayerEngine;
	}

	public MediaList getMediaList() {
		return mMediaList;
	}

	public void setMediaList(MediaList mediaList) {
		mMediaList = mediaList;
	}

	/**
	 * Replaces the list with an empty one; the list given to setMediaList is left as it is.
	 */
	public void resetMediaList() {
		mMediaList = new MediaList();
	}

	public boolean isPlaying() {
		return mPlayerEngine != null && mPlayerEngine.isPlaying();
	}

	/**
	 * Stops the engine and clears the list. The caller still holds the engine and the instance for
	 * the next play, so the engine is released and initialised again in place, as a fresh one
	 * (without a live stream's pending reopen).
	 */
	public void destroy() {
		if (mPlayerEngine != null) {
			mPlayerEngine.release();
			mPlayerEngine.init(CORE_CONFIG);
		}
		mMediaList = new MediaList();
	}
}
