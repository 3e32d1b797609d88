/*
 * Holds home-page list data in memory, keyed by a source string, with a LinkedList of HomeItemInfo
 * and an ArrayList of RecommendInfo for each key. Callers reach the one shared instance through
 * getInstance, add items at either end of a key's list, patch like and subscribe flags in place,
 * and read the lists back. Nothing is persisted, so the data lasts only as long as the process.
 */
package com.dalravik.tingting.account;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.response.HomeItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 首页列表数据缓存
 */
public class HomeDataCache {
	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static HomeDataCache instance = null;

	private Map<String, LinkedList<HomeItemInfo>> itemLists;
	private Map<String, ArrayList<RecommendInfo>> recommendLists;

	private HomeDataCache() {
		itemLists = new HashMap<String, LinkedList<HomeItemInfo>>();
		recommendLists = new HashMap<String, ArrayList<RecommendInfo>>();
	}

	public static HomeDataCache getInstance() {
		if (instance == null) {
			instance = new HomeDataCache();
		}
		return instance;
	}

	// 追加到尾部
	public void appendItems(String from, ArrayList<HomeItemInfo> list) {
		LinkedList<HomeItemInfo> itemLst = itemLists.get(from);
		if (itemLst == null) {
			itemLst = new LinkedList<HomeItemInfo>();
		}

		itemLst.addAll(list);
		// The put matters only when the list was just created; for an existing list it stores the
		// same object again.
		itemLists.put(from, itemLst);
	}

	// 插入到头部
	public void prependItems(String from, ArrayList<HomeItemInfo> list) {
		LinkedList<HomeItemInfo> itemLst = itemLists.get(from);
		if (itemLst == null) {
			itemLst = new LinkedList<HomeItemInfo>();
		}

		// Inserting at index 0 keeps the incoming order, so an existing [c] plus [a, b] becomes
		// [a, b, c].
		itemLst.addAll(0, list);
		itemLists.put(from, itemLst);
	}

	// 更新喜欢、订阅
	public void updateItem(String key, HomeItemInfo info) {
		// The key must already have a list from appendItems or prependItems; otherwise itemLst is
		// null and size() throws NullPointerException.
		LinkedList<HomeItemInfo> itemLst = itemLists.get(key);
		for (int i =0 ; i< itemLst.size(); i++) {
			HomeItemInfo temp = itemLst.get(i);
			// Only the first item with a matching id changes, because the break skips any later
			// duplicate. Both recommend_data objects must be non-null.
			if (temp.id == info.id) {
				temp.is_fav = info.is_fav;
				temp.recommend_data.is_subscribe = info.recommend_data.is_subscribe;
				break;
			}
		}
	}


	public LinkedList<HomeItemInfo> getItems(String from) {
		// Returns the stored list itself, so the caller's changes show up in the cache.
		return itemLists.get(from);
	}
	
	public void clearItems(String from){
		if(itemLists.get(from)!=null){
			// Empties the list but keeps the key, so getItems then returns an empty list instead
			// of null; clearAll removes the keys themselves.
			itemLists.get(from).clear();
		}
		clearRecommends(from);
	}

	public void addRecommends(String from, ArrayList<RecommendInfo> info) {
		ArrayList<RecommendInfo> recommendlist = getRecommends(from);
		if (recommendlist == null) {
			recommendlist = new ArrayList<RecommendInfo>();
		}
		// A null or empty info still stores an empty list, so getRecommends stops returning null
		// for this key.
		if (info != null && info.size() > 0) {
			recommendlist.addAll(info);
		}
		recommendLists.put(from, recommendlist);
	}

	public ArrayList<RecommendInfo> getRecommends(String from) {
		return recommendLists.get(from);
	}

	public void clearRecommends(String from) {
		ArrayList<RecommendInfo> recommendlist = recommendLists.get(from);
		if (recommendlist != null) {
			recommendlist.clear();
		}
	}

	public void clearAll() {
		itemLists.clear();
		recommendLists.clear();
	}
}
