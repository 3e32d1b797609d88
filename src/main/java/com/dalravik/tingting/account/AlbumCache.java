package com.dalravik.tingting.account;

import java.util.HashMap;
import java.util.Map;

/**
 * 已下载（和下载中）的音频：专辑 id → (音频 id → 文件路径)。
 * 启动时从数据库 downLoadData 读入，下载时加入，删除时移除。
 * cache 与 cacheMap 是同一张表的两个名字。
 */
public class AlbumCache {
	public static final AlbumCache instance = new AlbumCache();

	public static final Map<Integer, Map<Integer, String>> cache = new HashMap<Integer, Map<Integer, String>>();

	public static final Map<Integer, Map<Integer, String>> cacheMap = cache;

	private AlbumCache() {
	}
}
