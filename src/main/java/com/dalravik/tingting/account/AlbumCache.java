package com.dalravik.tingting.account;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloaded (and downloading) audios: album id -> (audio id -> file path). Read from the
 * downLoadData table at start, added to on download, removed from on delete. cache and cacheMap are
 * two names of the same map.
 */
public class AlbumCache {
	public static final AlbumCache instance = new AlbumCache();

	public static final Map<Integer, Map<Integer, String>> cache = new HashMap<Integer, Map<Integer, String>>();

	public static final Map<Integer, Map<Integer, String>> cacheMap = cache;

	private AlbumCache() {
	}
}
